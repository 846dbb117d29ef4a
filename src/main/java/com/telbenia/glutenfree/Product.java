/*
 * Holds one product record decoded from a JSON object; parseJSON reads each field in its own try,
 * so one bad field does not stop the others.
 */
package com.telbenia.glutenfree;

import org.json.JSONException;
import org.json.JSONObject;

public class Product {

    /**
     * Status codes for productGlutenStatus; parseJSON stores the raw integer without checking it
     * against these three values.
     */
    public static final int STATUS_HAS_GLUTEN = 1;
    public static final int STATUS_NO_GLUTEN = 2;
    public static final int STATUS_UNKNOWN_GLUTEN = 3;

    public String productUpc;
    public String productName;
    /**
     * Boxed Integer, so a missing ContainsGluten stays null instead of reading as a status.
     */
    public Integer productGlutenStatus;
    public String productGlutenIngredients;

    // Missing or malformed fields are left null.
    public static Product parseJSON(JSONObject response) {
        Product product = new Product();
        try {
            product.productUpc = response.getString("Upc");
        } catch (JSONException e) {
        }
        try {
            product.productName = response.getString("ProductName");
        } catch (JSONException e) {

        }
        try {
            product.productGlutenStatus = response.getInt("ContainsGluten");
        } catch (JSONException e) {

        }

        try {
            product.productGlutenIngredients = response.getString("GlutenIngredientsAsString");
        } catch (JSONException e) {

        }
        return product;
    }
}

/*
 * Sends product lookups, updates and new-product records to the web API over asynchronous HTTP,
 * reporting each outcome to the caller's response handler. Every request carries the same fixed
 * userId alongside the product's upc. addProduct picks one of two endpoints by the gluten flag,
 * and only the gluten path sends ingredients.
 */
package com.telbenia.glutenfree;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class WebApiDataRetriever {
    // The system property api.url points the app at another server, such as the stand-in in stubs/.
    private static String baseUrl = System.getProperty("api.url", "http://api-v1.example");
    /**
     * Each instance has its own client; every call returns at once, and the handler is invoked
     * later when the response arrives.
     */
    private AsyncHttpClient client;

    public WebApiDataRetriever() {
        client = new AsyncHttpClient();
    }

    public void getProduct(String upc, AsyncHttpResponseHandler responseHandler) {
        Log.v("API", "Calling getProduct for upc " + upc);

        RequestParams params = new RequestParams();
        params.put("upc", upc);
        params.put("userId", "SomeUniqueIdentifier");
        // For this GET, upc and userId travel in the query string.
        client.get(baseUrl + "/product/get", params, responseHandler);
    }


    public void updateProduct(String upc, String name, String ingredients,
                              Boolean containsGluten, AsyncHttpResponseHandler responseHandler) {
        // Logs every field at verbose level, including the free-text ingredients.
        Log.v("API", "Calling updateProduct for upc: '" + upc +
                "', name: '" + name + "', ingredients: '" + ingredients + "', containsGluten: '" +
                containsGluten + "'");

        RequestParams params = new RequestParams();
        params.put("userId", "SomeUniqueIdentifier");
        params.put("upc", upc);
        params.put("name", name);
        params.put("ingredients", ingredients);
        params.put("containsGluten", containsGluten);

        // Unlike addProduct, update sends ingredients whatever the gluten flag is.
        client.post(baseUrl + "/product/update", params, responseHandler);
    }

    public void addProduct(String upc, String name, String ingredients, Boolean containsGluten,
                           AsyncHttpResponseHandler responseHandler) {
        // Unboxes containsGluten, so a null flag throws NullPointerException before any request is
        // made.
        if (containsGluten) {
            this.addNewProductContainsGluten(upc, name, ingredients, responseHandler);
        } else {
            // The gluten-free endpoint takes no ingredients, so that argument is dropped on this
            // path.
            this.addNewProductGlutenFree(upc, name, responseHandler);
        }
    }

    private void addNewProductContainsGluten(String upc, String name, String ingredients,
                                             AsyncHttpResponseHandler responseHandler) {
        Log.v("API", "Calling addNewProductContainsGluten for upc: '" + upc +
                "', name: '" + name + "', ingredients: '" + ingredients + "'");

        RequestParams params = new RequestParams();
        params.put("userId", "SomeUniqueIdentifier");
        params.put("upc", upc);
        params.put("name", name);
        params.put("ingredients", ingredients);

        client.post(baseUrl + "/product/newcontainsgluten", params, responseHandler);
    }

    private void addNewProductGlutenFree(String upc, String name,
                                         AsyncHttpResponseHandler responseHandler) {
        Log.v("API", "Calling addNewProductGlutenFree for upc: '" + upc +
                "', name: '" + name + "'");

        RequestParams params = new RequestParams();
        params.put("userId", "SomeUniqueIdentifier");
        params.put("upc", upc);
        params.put("name", name);

        client.post(baseUrl + "/product/newglutenfree", params, responseHandler);
    }
}

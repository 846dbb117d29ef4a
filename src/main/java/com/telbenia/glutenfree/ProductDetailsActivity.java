/*
 * Shows a form for adding or updating one product's gluten data and sends it to the web API.
 * onCreate fills the form from the launching intent and from the stored user name. The Yes radio
 * button's listener shows or hides the comment field and swaps its default text. The OK button
 * reads the form and picks addProduct or updateProduct from the createnew extra. Every exit goes
 * through finish, which adds the closing animation.
 */
package com.telbenia.glutenfree;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telbenia.glutenfree.util.AppPreferenceManager;
import com.telbenia.glutenfree.util.Utility;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ProductDetailsActivity extends Activity {

    @BindView(R.id.abName)
    protected TextView abName;
    @BindView(R.id.abBack)
    protected ImageView abBack;
    @BindView(R.id.upc_value)
    protected TextView upc_value;
    @BindView(R.id.abOk)
    protected ImageView abOk;
    @BindView(R.id.name_value)
    protected EditText etName;
    @BindView(R.id.ingredients_value)
    protected EditText etComment;
    @BindView(R.id.lComments)
    protected TextView tvComment;
    @BindView(R.id.contains_gluten_no)
    protected RadioButton radioContainsGlutenNo;
    @BindView(R.id.contains_gluten_yes)
    protected RadioButton radioContainsGlutenYes;
    @BindView(R.id.pbLoading)
    protected ProgressBar pbLoading;
    @BindView(R.id.scScroll)
    protected ScrollView scScroll;

    /**
     * Intent extra key; when true the form creates a product, otherwise it updates one.
     */
    public static final String CREATE_NEW_ITEM = "createnew";
    private boolean createNew = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_product);
        // The bound fields are null until bind runs, so it must precede every use of them below.
        ButterKnife.bind(this);
        // Absent boolean extras read as false, so an intent without them opens in update mode with
        // No checked and the comment field hidden.
        createNew = getIntent().getBooleanExtra(CREATE_NEW_ITEM, false);
        String productUpc = getIntent().getStringExtra("UPC");
        boolean productContainsGluten = getIntent().getBooleanExtra("CONTAINS_GLUTEN", false);
        String comment = getIntent().getStringExtra("INGREDIENTS");
        if (createNew) {
            abName.setText(R.string.create_new);
        } else {
            abName.setText(R.string.update);
        }
        Utility.setDrawableColor(abBack, getResources().getColor(R.color.white));
        // The name field is prefilled from the preference manager, not from the intent.
        etName.setText(AppPreferenceManager.getInstance().getName());


        upc_value.setText(productUpc);
        pbLoading.setIndeterminate(true);
        // SRC_IN keeps the spinner's shape and replaces its colour with white.
        pbLoading.getIndeterminateDrawable().setColorFilter(App.getContext().getResources().getColor(R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN);
        if (productContainsGluten) {

            radioContainsGlutenYes.setChecked(true);
            radioContainsGlutenNo.setChecked(false);

            tvComment.setVisibility(View.VISIBLE);
            etComment.setVisibility(View.VISIBLE);

        } else {
            radioContainsGlutenYes.setChecked(false);
            radioContainsGlutenNo.setChecked(true);

            tvComment.setVisibility(View.GONE);
            etComment.setVisibility(View.GONE);
        }
        // Set after the radio buttons, whose listener puts a default comment in the field.
        etComment.setText(comment);

    }


    @OnCheckedChanged(R.id.contains_gluten_yes)
    public void onCheckedChange(boolean isChecked) {
        // Bound only to the Yes button. Checking it reveals the comment field, scrolls down to it
        // and puts the gluten default text there. Unchecking it hides the field and writes the
        // no-gluten default.
        if (isChecked) {
            tvComment.setVisibility(View.VISIBLE);
            etComment.setVisibility(View.VISIBLE);
            scScroll.fullScroll(ScrollView.FOCUS_DOWN);
            etComment.setText(R.string.gluten_comment);
            etComment.requestFocus();
        } else {
            tvComment.setVisibility(View.GONE);
            etComment.setVisibility(View.GONE);
            etComment.setText(R.string.no_gluten_comment);
        }
    }

    @OnClick(R.id.abOk)
    public void updateButtonClicked() {
        // The spinner stays visible until one of the handler's callbacks hides it.
        this.pbLoading.setVisibility(View.VISIBLE);
        final WebApiDataRetriever apiDataRetriever = new WebApiDataRetriever();

        String product_upc = this.upc_value.getText().toString();
        String product_name = this.etName.getText().toString();
        String comment = this.etComment.getText().toString();
        // Only the Yes button's state is sent; the No button is never read.
        boolean containsGluten = this.radioContainsGlutenYes.isChecked();

        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        pbLoading.setVisibility(View.GONE);
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // On failure the activity stays open with the form intact, so OK can be
                        // pressed again.
                        pbLoading.setVisibility(View.GONE);
                        Toast.makeText(ProductDetailsActivity.this, "Error while Update", Toast.LENGTH_SHORT).show();
                    }
                };
        // In create mode addProduct splits again by the gluten flag, and its gluten-free request
        // drops the comment.
        if (createNew) {
            apiDataRetriever.addProduct(product_upc, product_name, comment, containsGluten, responseHandler);
        } else {
            apiDataRetriever.updateProduct(product_upc, product_name, comment, containsGluten, responseHandler);
        }
    }

    @OnClick(R.id.abBack)
    public void onabBackClick() {
        // The back arrow and the system back key both return result code 16.
        setResult(16);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(16);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so this exit animation replaces the default on every close,
        // including the one after a successful save.
        overridePendingTransition(0, R.anim.activity_transition_top_to_bot);
    }


}

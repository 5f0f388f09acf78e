/*
 * Callback that receives the products GetProductsTask found, on the main thread.
 */
package cmsb.cmsbcalculs.asynctasks;

import cmsb.cmsbcalculs.classes.Produit;

import java.util.ArrayList;

public interface IProductsResTaskCompleted {
    void onIProductsResTaskCompleted(ArrayList<Produit> produits);
}

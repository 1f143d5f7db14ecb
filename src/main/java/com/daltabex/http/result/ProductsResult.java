/*
 * Holds a product item list given at construction and returned unchanged by its only getter.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.ProductsItemInfo;

import java.util.List;

/**
 * 产品页面创建的类
 */
public class ProductsResult {

	List<ProductsItemInfo> productsList ;
	
	/**
	 * The list passed in is stored as is, so null stays null.
	 */
	public ProductsResult(List<ProductsItemInfo> productsList){
		this.productsList = productsList ;
	}

	public List<ProductsItemInfo> getProductsList() {
		return productsList;
	}	
	
	
}

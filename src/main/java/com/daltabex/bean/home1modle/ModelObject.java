/*
 * Groups product entries by fixed JSON keys: five keys each bind to one ModelProducts and one key
 * binds to a list of them, through Gson's SerializedName, so the Java field names never appear in
 * the JSON.
 */
package com.daltabex.bean.home1modle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelObject {

	/**
	 * The JSON key must match the annotation text exactly, character for character including the
	 * separator dot; a mismatched key leaves the field null.
	 */
	@SerializedName("瑞·资产")
	private ModelProducts zichan;
	@SerializedName("瑞·担保")
	private ModelProducts danbao;
	@SerializedName("瑞·保理")
	private ModelProducts baoli;
	@SerializedName("瑞·教育")
	private ModelProducts jiaoyu;
	@SerializedName("瑞·个贷")
	private ModelProducts gedai;
	/**
	 * Unlike the five single entries above, this key is read as an array of products.
	 */
	@SerializedName("其他")
	private List<ModelProducts> elseProducts;

	public ModelProducts getZichan() {
		return zichan;
	}

	public void setZichan(ModelProducts zichan) {
		this.zichan = zichan;
	}

	public ModelProducts getDanbao() {
		return danbao;
	}

	public void setDanbao(ModelProducts danbao) {
		this.danbao = danbao;
	}

	public ModelProducts getBaoli() {
		return baoli;
	}

	public void setBaoli(ModelProducts baoli) {
		this.baoli = baoli;
	}

	public ModelProducts getJiaoyu() {
		return jiaoyu;
	}

	public void setJiaoyu(ModelProducts jiaoyu) {
		this.jiaoyu = jiaoyu;
	}

	public ModelProducts getGedai() {
		return gedai;
	}

	public void setGedai(ModelProducts gedai) {
		this.gedai = gedai;
	}

	public List<ModelProducts> getElseProducts() {
		return elseProducts;
	}

	public void setElseProducts(List<ModelProducts> elseProducts) {
		this.elseProducts = elseProducts;
	}

	public ModelObject(ModelProducts zichan, ModelProducts danbao,
					   ModelProducts baoli, ModelProducts jiaoyu, ModelProducts gedai,
					   List<ModelProducts> elseProducts) {
		super();
		this.zichan = zichan;
		this.danbao = danbao;
		this.baoli = baoli;
		this.jiaoyu = jiaoyu;
		this.gedai = gedai;
		this.elseProducts = elseProducts;
	}

	/**
	 * Leaves every group null until a setter or deserialization fills it.
	 */
	public ModelObject() {
		super();
	}

	@Override
	public String toString() {
		return "ModelObject [zichan=" + zichan + ", danbao=" + danbao
				+ ", baoli=" + baoli + ", jiaoyu=" + jiaoyu + ", gedai="
				+ gedai + ", elseProducts=" + elseProducts + "]";
	}

}

/*
 * Holds one ranked entry made of an int vip_rank, an int total_points and a user_login_name
 * string, each with a plain getter and setter. ResultObject in this package keeps lists of these.
 */
package com.daltabex.bean.paihangmodel;

import java.io.Serializable;

public class Product implements Serializable{
	int vip_rank;
	
	int total_points;
	
	
	String user_login_name;


	public int getVip_rank() {
		return vip_rank;
	}


	public void setVip_rank(int vip_rank) {
		this.vip_rank = vip_rank;
	}


	public int getTotal_points() {
		return total_points;
	}


	public void setTotal_points(int total_points) {
		this.total_points = total_points;
	}


	public String getUser_login_name() {
		return user_login_name;
	}


	public void setUser_login_name(String user_login_name) {
		this.user_login_name = user_login_name;
	}


	public Product(int vip_rank, int total_points, String user_login_name) {
		super();
		this.vip_rank = vip_rank;
		this.total_points = total_points;
		this.user_login_name = user_login_name;
	}


	/**
	 * The fields start at 0, 0 and null.
	 */
	public Product() {
		super();
	}


	/**
	 * For example, new Product(3, 120, "a") prints Product [vip_rank=3, total_points=120,
	 * user_login_name=a]; a null name prints as null.
	 */
	@Override
	public String toString() {
		return "Product [vip_rank=" + vip_rank + ", total_points="
				+ total_points + ", user_login_name=" + user_login_name + "]";
	}

}

package com.daltabex.bean.conponmodle;

import java.io.Serializable;

/**
 * 优惠券 (列表元素, 未被读取)
 */
public class Conpon implements Serializable {
}

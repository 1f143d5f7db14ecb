package com.daltabex.bean.zhaiquanmodle;

import java.io.Serializable;

/**
 * 可转让债权 (列表元素, 未被读取)
 */
public class Trans implements Serializable {
}

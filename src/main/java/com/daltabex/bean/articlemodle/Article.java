package com.daltabex.bean.articlemodle;

import java.io.Serializable;

/**
 * 文章 (列表元素, 未被读取)
 */
public class Article implements Serializable {
}

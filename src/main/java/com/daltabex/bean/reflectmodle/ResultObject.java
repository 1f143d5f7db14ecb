package com.daltabex.bean.reflectmodle;

import java.io.Serializable;

/**
 * 绑卡信息 (未被读取)
 */
public class ResultObject implements Serializable {
}

package com.renrovel.apptrack;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommended-products request (type, product ids, count, user) and, once answered, its
 * status, result status and items.
 */
public class RecoResult {

    public int recoType;
    public String[] productIds;
    public int productNum;
    public String userId;
    public int status;
    public int resultStatus;
    public List<RecoItem> items = new ArrayList<RecoItem>();
}

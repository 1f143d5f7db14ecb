package com.renrovel.apptrack;

import java.util.ArrayList;
import java.util.List;

/**
 * One recommendation of the tracking server: a key and its values.
 */
public class RecoItem {

    public String key;
    public List<String> values = new ArrayList<String>();
}

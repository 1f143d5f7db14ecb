/*
 * Callback through which calling code adds items to a given SwipeMenu.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	void createMenu(SwipeMenu menu);

}

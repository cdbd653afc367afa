/*
 * Keeps a growing list of items in insertion order and can derive a sorted string of the distinct
 * upper-case first letters of their names. Items are appended in batches through addItems and read
 * by index. get, addItems and clear are synchronized; size and getInitials are not.
 */
package com.solvezo.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import com.solvezo.util.StringUtil;

/**
 * 将一个列表中的内容划分成若干组。
 */
public final class GroupedList {
	
	/**
	 * 记录项。
	 */
	protected ArrayList items = new ArrayList ();
	
	/**
	 * 记录集的总数。
	 */
	protected int count;
	
	/**
	 * 返回记录集的总数。
	 */
	public final int size () {
		return items.size ();
	}

	/**
	 * 获得指定位置的记录项。
	 */
	public final synchronized Object get (int index) {
		// An out-of-range index, including a negative one, yields null instead of throwing.
		if (index >= 0 && index < this.items.size ()) {
			return this.items.get (index);
		}
		return null;
	}
		
	/**
	 * 将一组记录项加入当前集。
	 * @param items 记录集。
	 */
	public final synchronized void addItems (Collection items) {
		if (items != null) {
			this.items.addAll (items);
		}
	}
	
	/**
	 * 清除当前列表的内容。
	 */
	public final synchronized void clear () {
		this.items.clear ();
		this.count = 0;
	}
	
	/**
	 * 从列表中的各项中抽取名称首字，按顺序组成字符串。
	 */
	public final String getInitials () {
		StringBuilder builder = new StringBuilder ();
		Set set = new TreeSet ();
		
		// 收集各项名称的首字，TreeSet 自动排序去重。
		if (items != null && items.size () > 0 && (items.get (0) instanceof NamedItem)) {
			for (int i = 0; i < items.size (); i ++) {
				String name = ((NamedItem) items.get (i)).getName ();
				if (!StringUtil.isEmpty (name)) {
					set.add (name.substring (0, 1).toUpperCase ());
				}
			}
		}
		
		// 送入StringBuilder
		for (Iterator it = set.iterator (); it.hasNext ();) {
			String item = (String) it.next ();
			builder.append (item.toUpperCase ());
		}
		return builder.toString ();
	}
	
}

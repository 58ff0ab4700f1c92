/*
 * Describes one news filter: a name, an array of values, an Association and a delete flag, set
 * either all at once through the constructor or one by one with setters. toString renders the
 * array with Arrays.toString, so its contents appear rather than an array reference, and a null
 * array prints as null.
 */
package com.selvevia.streamer.messages.control;

import java.util.Arrays;

import com.selvevia.streamer.messages.market.Association;

public class NewsFilter {

	public NewsFilter() {
	}


	/**
	 * Stores the caller's array itself rather than a copy, so later changes to that array show
	 * through getValue.
	 */
	public NewsFilter(String name, String[] value, Association association, boolean delete) {
		super();
		this.name = name;
		this.value = value;
		this.association = association;
		this.delete = delete;
	}
	
	private String name;
	private String[] value;
	private Association association;
	private boolean delete;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getValue() {
		return value;
	}

	public void setValue(String[] value) {
		this.value = value;
	}

	public Association getAssociation() {
		return association;
	}

	public void setAssociation(Association association) {
		this.association = association;
	}

	public boolean getDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	
    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder();

        str.append("{");
        str.append("class: ").append(getClass().getSimpleName());
        str.append(", name: ").append(name);
        str.append(", value: ").append(Arrays.toString(value));
        str.append(", association: ").append(association);
        str.append(", delete: ").append(delete);
        str.append("}");

        return str.toString();       
    }
}

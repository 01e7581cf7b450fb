/*
 * Carries the five string values of one node from a parser to the screens through plain getters
 * and setters.
 */
package com.university.hudder.bean;

/**
 * One node of myhudder.xml. Every value starts as "", so a field that the XML lacks reads empty.
 */
public class HudderBean {
	/**
	 * Setters store whatever they are given, so the empty default only holds for fields that are
	 * never set.
	 */
	String title = "";
	String type = "";
	String text = "";
	String img = "";
	String webUrl = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}

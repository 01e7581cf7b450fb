/*
 * Opens the asset, parses it into a DOM tree and copies the text of one element into each
 * HudderBean field.
 */
package com.university.hudder.utils;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.university.hudder.bean.HudderBean;

/**
 * Reads the node "no" from the bundled myhudder.xml with the DOM parser. Each field is the element
 * named no plus "title", "type", "text", "img" or "weburl"; an absent element leaves it "".
 */
public class DomPareXml {

	Context ctx;
	String no = "";

	public DomPareXml(Context ctx, String no) {
		this.ctx = ctx;
		this.no = no;
	}

	public HudderBean readXML() {
		HudderBean bean = new HudderBean();
		// Try-with-resources closes the stream. Any open or parse failure is only printed, and the
		// bean is still returned with whatever fields were set before the failure, never null.
		try (InputStream inputStream = ctx.getAssets().open("myhudder.xml")) {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
			bean.setTitle(value(doc, "title"));
			bean.setType(value(doc, "type"));
			bean.setText(value(doc, "text"));
			bean.setImg(value(doc, "img"));
			bean.setWebUrl(value(doc, "weburl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	String value(Document doc, String field) {
		// With no set to "h0" and field "title", this looks up the tag "h0title"; only the first
		// match counts.
		NodeList list = doc.getElementsByTagName(no + field);
		return list.getLength() > 0 ? list.item(0).getTextContent() : "";
	}
}

/*
 * Collects one node's type, text and img values from SAX events into a HudderBean, choosing the
 * node by element names made from begin plus "type", "text" or "img". startElement records the
 * current local name and endElement clears it, so characters only stores text that follows one of
 * those start tags. Each document start creates a fresh bean.
 */
package com.university.hudder.utils;

import android.util.Log;

import com.university.hudder.bean.HudderBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxXml extends DefaultHandler{
	String tagName="";
	String starttag ="";
	HudderBean bean;
	String begin="";
	
	public SaxXml(String begin){
		this.begin=begin;
	} 
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		bean =new HudderBean();
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(tagName.equals(begin+"type")){
			// Text of a single character is skipped. Because characters may arrive in several
			// chunks, a later chunk replaces an earlier one.
			if(length>1&&new String(ch, start, length)!=null){
				bean.setType(new String(ch, start, length));
				Log.i("lc", "type"+new String(ch, start, length));
			}
		}else if(tagName.equals(begin+"text")){
			if(length>1&&new String(ch, start, length)!=null){
				bean.setText(new String(ch, start, length));
				Log.i("lc", "text"+new String(ch, start, length));
			}
		}else if (tagName.equals(begin+"img")) {
			if(length>1&&new String(ch, start, length)!=null){
				bean.setImg(new String(ch, start, length));
				Log.i("lc", "img"+new String(ch, start, length));
			}
		}
	}
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		tagName=localName;
	}
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		tagName="";
	}
}

/*
 * Parses the bundled asset myhudder.xml with a namespace-aware SAX parser and passes the events to
 * a SaxXml handler that filters elements by the begin prefix. Try-with-resources closes the
 * stream. Parse and I/O failures are only printed. The handler is not kept after the call.
 */
package com.university.hudder.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class PareSax {

	Context ctx;
	String begin = "";

	public PareSax(Context ctx, String begin) {
		this.ctx = ctx;
		this.begin = begin;
	}

	public void parserXml() {
		try (InputStream inputStream = ctx.getAssets().open("myhudder.xml")) {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true); // SaxXml reads localName, which is empty otherwise
			SAXParser sp = factory.newSAXParser();
			SaxXml mhandler = new SaxXml(begin);
			sp.parse(inputStream, mhandler);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

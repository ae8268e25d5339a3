/*
 * Parses a UTF-8 XML stream with SAX into an in-memory tree of Element objects, whose root is
 * available once the constructor returns. Each start tag creates an Element under the current one
 * and copies its attributes. Each end tag attaches the finished element to its parent's children
 * and steps back up. Character data is ignored, so only element names and attributes are kept.
 */
package com.dorlaren.womensextests;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BlaXmlDocument extends DefaultHandler {

	private DataSet dataSet = null;	
	
	public BlaXmlDocument(InputStream inputStream) throws IOException, SAXException {
		dataSet  = new DataSet();
		Xml.parse(inputStream, Xml.Encoding.UTF_8, this);
	}

	public Element getRootElement() {
		return dataSet.root;
	}
	
	private static class DataSet{
		private Element root = null;
		private Element current = null;
		public void startAddElement(String namespaceURI, String localName) {
			
			// The first start tag becomes the root. Later elements point to their parent at once,
			// but are added to the parent's children only when they close.
			if(root == null) {
				root = new Element(localName);		
				current = root;
			}else {
				Element element = new Element(localName);
				element.parent = current;
				current = element;
			}			
		}
		public void endAddElement() {
			if(current.parent != null) {				
				Element child = current;
				current = current.parent;
				current.children.add(child);
			}
		}
		public void addAtributes(Attributes atts) {
			int len = atts.getLength();
			for (int i = 0; i < len; i++) {
				String name = atts.getLocalName(i);
				String value = atts.getValue(i);
				Atribute attr = new Atribute(name, value);
				current.atributes.add(attr);
			}
			
		}
		
	}
	

	public void characters(char[] ch, int start, int length) throws SAXException {		
	}

	public void endDocument() throws SAXException {
		
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		dataSet.startAddElement(namespaceURI, localName);
		dataSet.addAtributes(atts); 
	}

	public void endElement(String namespaceURI, String localName, String qName) throws SAXException  {	
		dataSet.endAddElement();
	}

	

}

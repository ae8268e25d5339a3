/*
 * A node of the parsed XML tree that holds its name, parent, children and attributes, with lookups
 * by child name and by attribute name.
 */
package com.dorlaren.womensextests;

import java.util.ArrayList;
import java.util.List;

public class Element{
	public Element(String localName) {
		name = localName;
	}
	public Element parent;
	public ArrayList<Element> children = new ArrayList<Element>();
	public ArrayList<Atribute> atributes = new ArrayList<Atribute>();
	public String name;
	
	public Element getParent() {
		return parent;
	}

	public ArrayList<Element> getChildren() {
		return children;
	}

	public ArrayList<Atribute> getAtributes() {
		return atributes;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Returns only direct children whose name matches exactly, in list order, or an empty list
	 * when none match.
	 */
	public List<Element> getElements(String elementName) {
		ArrayList<Element> res = new ArrayList<Element>();
		for (Element element : children) {
			if (element.name.equals(elementName)) {
				res.add(element);
			}
		}	
		return res;
	}
	
	/**
	 * Returns the first attribute whose name ends with attName, or null when none does.
	 */
	public Atribute getAtribute(String attName){
		Atribute res = null;		
		for (Atribute atribute : atributes) {		
			if(atribute.name.endsWith(attName)){
				res = atribute;
				break;
			}					
		}		
		return res;
	}
}

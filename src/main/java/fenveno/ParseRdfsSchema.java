package fenveno;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads an RDFS schema written in RDF/XML: the rdfs:Class and rdf:Property elements under rdf:RDF.
 * A class or property is named by its rdf:about or rdf:resource value after the last '/' or '#', so
 * a name is the same whether a file writes it relative to xml:base or as a full URI.
 */
public class ParseRdfsSchema {

private static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
private static final String RDFS = "http://www.w3.org/2000/01/rdf-schema#";

private static final String ROOT = "/" + Step(RDF, "RDF") + "/";
private static final String CLASS = Step(RDFS, "Class");
private static final String PROPERTY = Step(RDF, "Property");

XPath xpath = XPathFactory.newInstance().newXPath();

/**
 * The file parsed last. ReturnALLClassesONLY and ReturnALLPropertiesONLY read it, so their lists
 * hold that one file's names. The Find methods reuse it while they are asked about the same file,
 * as CrmLoader's constructor does six times in a row.
 */
String lastFile;
Document lastDocument;

public HashMap<String,ArrayList<String>> FindAllSubClasses(String rdfsFile) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{
return FindValues(rdfsFile, CLASS, Step(RDFS, "subClassOf"), true);
}

public HashMap<String,ArrayList<String>> FindAllSubProperties(String rdfsFile) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{
return FindValues(rdfsFile, PROPERTY, Step(RDFS, "subPropertyOf"), true);
}

public HashMap<String,ArrayList<String>> FindAllClassesText(String rdfsFile) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{
return FindValues(rdfsFile, CLASS, Step(RDFS, "comment"), true);
}

public HashMap<String,ArrayList<String>> FindAllPropertiesText(String rdfsFile) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{
return FindValues(rdfsFile, PROPERTY, Step(RDFS, "comment"), true);
}

/**
 * A property with no domain is left out, because CrmLoader reads get(0) of every value.
 */
public HashMap<String,ArrayList<String>> FindAllDomainsOfProperties(String rdfsFile) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{
return FindValues(rdfsFile, PROPERTY, Step(RDFS, "domain"), false);
}

public HashMap<String,ArrayList<String>> FindAllRangesOfProperties(String rdfsFile) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{
return FindValues(rdfsFile, PROPERTY, Step(RDFS, "range"), false);
}

public ArrayList<String> ReturnALLClassesONLY() throws XPathExpressionException{
return FindNames(CLASS);
}

public ArrayList<String> ReturnALLPropertiesONLY() throws XPathExpressionException{
return FindNames(PROPERTY);
}

/**
 * True when name2 is a direct or indirect super of name1 in HM. A name that is not a key gives false.
 */
public boolean IsSubClassOf(String name1, String name2, HashMap<String,ArrayList<String>> HM){
	ArrayList<String> supers = HM.get(name1);
	if (supers==null){
		return false;
	}
	for (int i=0; i<=supers.size()-1; i++){
		if (supers.get(i).equals(name2) || IsSubClassOf(supers.get(i), name2, HM)){
			return true;
		}
	}
	return false;
}

public boolean IsSubPropertyOf(String name1, String name2, HashMap<String,ArrayList<String>> HM){
return IsSubClassOf(name1, name2, HM);
}

/**
 * Maps each element's name to the names its children refer to by rdf:resource, or to their text
 * when they have none (comments), in document order.
 */
private HashMap<String,ArrayList<String>> FindValues(String rdfsFile, String element, String child, boolean keepEmpty) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{
	HashMap<String,ArrayList<String>> HM = new HashMap<String,ArrayList<String>>();
	NodeList items = (NodeList) xpath.evaluate(ROOT + element, Parse(rdfsFile), XPathConstants.NODESET);
	for (int i=0; i<=items.getLength()-1; i++){
		Element item = (Element) items.item(i);
		NodeList children = (NodeList) xpath.evaluate(child, item, XPathConstants.NODESET);
		ArrayList<String> values = new ArrayList<String>();
		for (int j=0; j<=children.getLength()-1; j++){
			Element value = (Element) children.item(j);
			if (value.hasAttributeNS(RDF, "resource")){
				values.add(Name(value.getAttributeNS(RDF, "resource")));
			}
			else{
				values.add(value.getTextContent());
			}
		}
		if (keepEmpty || !values.isEmpty()){
			HM.put(Name(item.getAttributeNS(RDF, "about")), values);
		}
	}
	return HM;
}

private ArrayList<String> FindNames(String element) throws XPathExpressionException{
	ArrayList<String> names = new ArrayList<String>();
	NodeList items = (NodeList) xpath.evaluate(ROOT + element, lastDocument, XPathConstants.NODESET);
	for (int i=0; i<=items.getLength()-1; i++){
		names.add(Name(((Element) items.item(i)).getAttributeNS(RDF, "about")));
	}
	return names;
}

private Document Parse(String rdfsFile) throws ParserConfigurationException, SAXException, IOException{
	if (!rdfsFile.equals(lastFile)){
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		lastDocument = factory.newDocumentBuilder().parse(new File(rdfsFile));
		lastFile = rdfsFile;
	}
	return lastDocument;
}

private static String Name(String uri){
return uri.substring(Math.max(uri.lastIndexOf('/'), uri.lastIndexOf('#')) + 1);
}

private static String Step(String namespace, String localName){
return "*[namespace-uri()='" + namespace + "' and local-name()='" + localName + "']";
}

}

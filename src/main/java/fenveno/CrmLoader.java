package fenveno;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JList;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

public class CrmLoader {

/**
 * Key is a class name and value is its immediate superclasses. Every ancestor and subclass lookup
 * here reads it that way.
 */
HashMap<String,ArrayList<String>> ALL_CLASSES = new HashMap<String,ArrayList<String>>();
/**
 * Key is a property name and value is its immediate super-properties.
 */
HashMap<String,ArrayList<String>> ALL_PROPERTIES= new HashMap<String,ArrayList<String>>(); 
HashMap<String,ArrayList<String>> ALL_CLASSES_TEXT= new HashMap<String,ArrayList<String>>(); 
HashMap<String,ArrayList<String>> ALL_PROPERTIES_TEXT= new HashMap<String,ArrayList<String>>(); 
/**
 * Key is a property name. Only the first element of each list is ever used, as the property's
 * domain.
 */
HashMap<String,ArrayList<String>> ALL_DOMAINS_OF_PROPERTIES= new HashMap<String,ArrayList<String>>(); 
/**
 * Key is a property name. Only the first element of each list is used, as the range.
 */
HashMap<String,ArrayList<String>> ALL_RANGES_OF_PROPERTIES= new HashMap<String,ArrayList<String>>(); 
/**
 * Each class mapped to its own properties plus those inherited from all its ancestors.
 */
HashMap<String,ArrayList<String>> ALL_PROPERTIES_OF_CLASSES = new HashMap<>();
/**
 * Inverse of ALL_CLASSES: each superclass mapped to its immediate subclasses.
 */
HashMap<String,ArrayList<String>> HM_ALL_IMMEDIATE_SUBCLASSES = new HashMap<>();




ArrayList<String> ALL_PROPERTIES_ONLY = new ArrayList<>();
ArrayList<String> ALL_CLASSES_ONLY = new ArrayList<>(); 
HashMap<String,String> HM_Errors = new HashMap<>();

/**
 * Set by ConstraintControl. error goes back to 0 on success, but the other four keep the last
 * failing call's values.
 */
int error=0;
String previous="";
String current="";
int previousIndex=-1;
int currentIndex=-1;


public HashMap<String,ArrayList<String>> ReturnAllRangesOfProperties(){
return this.ALL_RANGES_OF_PROPERTIES;
} 


public HashMap<String,ArrayList<String>> ReturnAllPropertiesOfClasses(){
return ALL_PROPERTIES_OF_CLASSES;
}

public HashMap<String,ArrayList<String>> ReturnAllClassesHashMap(){
return this.ALL_CLASSES;
}

public HashMap<String,ArrayList<String>> ReturnAllPropertiesHashMap(){
return this.ALL_PROPERTIES;
}
public HashMap<String,ArrayList<String>> getAllClassesInformation(){
return this.ALL_CLASSES_TEXT;
}

/**
 * Returns the first text entry for the class. The two fallback messages tell an empty table apart
 * from a class that has no text.
 */
public String getClassInformation(String className){
String information=" no info found for class " + className;
if (ALL_CLASSES_TEXT != null && !ALL_CLASSES_TEXT.isEmpty()){
	ArrayList AL = ALL_CLASSES_TEXT.get(className);
	if ( AL != null &&  AL.size()!=0){
		information =	(String) AL.get(0);
	}
	else{
		information = "No information found for  class = "+ className + " ";
	}
  }
return information;
}

public String getPropertyInformation(String propertyName){
	String information=" no info found for property " + propertyName;
	if (ALL_PROPERTIES_TEXT != null && !ALL_PROPERTIES_TEXT.isEmpty()){
		ArrayList AL = ALL_PROPERTIES_TEXT.get(propertyName);
		if ( AL != null &&  AL.size()!=0){
			information =	(String) AL.get(0);
		}
		else{
			information = "No information found for  property = "+  propertyName + " ";
		}
	  }

return information;
}

public HashMap<String,ArrayList<String>> getAllPropertiesInformation(){
return this.ALL_PROPERTIES_TEXT;
}

private HashMap<String,ArrayList<String>> ReturnAllClassesTextHashMap(){
return this.ALL_CLASSES_TEXT;
}

private HashMap<String,ArrayList<String>> ReturnAllPropertiesTextHashMap(){
return this.ALL_PROPERTIES_TEXT;
}
public ArrayList<String> getAllProperties(){
return ALL_PROPERTIES_ONLY;
}
public ArrayList<String> getAllClasses(){
return ALL_CLASSES_ONLY;
}


/**
 * For each class, collects properties whose first domain is the class itself or any of its
 * ancestors. A property can repeat when an ancestor is reached by two paths.
 */
private HashMap<String,ArrayList<String>> FindALLPropertiesOfClasses(){
	HashMap<String,ArrayList<String>> HM = new HashMap<>();
	ArrayList<String> properties = new ArrayList<>();
	

	Iterator it = this.ALL_CLASSES.entrySet().iterator();
	
           while (it.hasNext()) {
           Map.Entry pairs = (Map.Entry)it.next();
        
           String key= pairs.getKey().toString();
          
           //find properties of the key of hashmap
           properties= FindPropertiesOfClass(key);
           
           //find super classes of current class
           ArrayList superClasses = new ArrayList();
           superClasses.addAll(this.FindSuperClassesOfClassOLD(key, this.ALL_CLASSES));
           
           for (int superClass=0; superClass<=superClasses.size()-1;superClass++){
        	   properties.addAll(FindPropertiesOfClass((String) superClasses.get(superClass)));
                   
           }
           HM.put(key,properties);
	                
           }
	
return HM;
}


/**
 * Compares only the first listed domain of each property.
 */
private ArrayList<String> FindPropertiesOfClass(String className){
	ArrayList<String> properties = new ArrayList<>();
	
	Iterator it = this.ALL_DOMAINS_OF_PROPERTIES.entrySet().iterator();
    while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry)it.next();
         
            ArrayList value= (ArrayList) pairs.getValue();
            if (value.get(0).equals(className)){
            	properties.add(pairs.getKey().toString());
            }
      
    }
    
	return properties;
	
}



private ArrayList<String> PossibleValuesForCurrentJListItem(JList itemReference){
	
	
	return null;
	
}


/**
 * The "[additional_node]" marker is removed so the name matches keys in the loaded maps. The two
 * placeholder texts count as an empty property slot and an empty class slot.
 */
private ArrayList<String> PossibleValuesForCurrentItem(String currentItem, String previousItem){
	
	
	//gia na paroyme to property me ton kanonika parsarisma xwris den exei to additional node
	if (previousItem!=null && !previousItem.equals("") && previousItem.contains("[additional_node]")){
		previousItem= previousItem.replace("[additional_node]", "");
	}
	if (currentItem!=null && !currentItem.equals("") && currentItem.contains("[additional_node]")){
		currentItem= currentItem.replace("[additional_node]", "");
	}
	
	
	//1) If current item is a Property, then the previous item be a class. we shall return all properties of class.
	
	if ((isProperty(currentItem) || currentItem.equals("Please choose a Property Name from the Properties Window!"))){
		if (isClass(previousItem)){
			
			// Returns the list stored in ALL_PROPERTIES_OF_CLASSES itself, so changing it changes
			// the map. It is null for a class with no entry.
			return this.ALL_PROPERTIES_OF_CLASSES.get(previousItem);
		}
		else{
			return new ArrayList<String>();
		}
		
		 
	}
	//2) if current item is a class
    //and the previous item is a property, then it shall be the range of the property. 
	//The range of the property and its subclasses shall be returned.
	else if ((isClass(currentItem)|| currentItem.equals("Please insert a Class name here!"))){
		if  (isProperty(previousItem)){
			//if previous item is a property
			ArrayList AL= new ArrayList();
			String range= this.ReturnRangeOfPropertyOLD(previousItem, ALL_RANGES_OF_PROPERTIES);
			
			 AL.add(range);
			 //find all subclasses of range
			 FindAllSubclasses(range, AL);
			return AL;
			
		}
		
	}
	
	
	return new ArrayList<String>();
}

//----------------------------------------CONSTRUCTOR----------------------
//FIN ALL CLASSES AND PROPERTIES INFO 

public CrmLoader(ArrayList<String> parseRdfsFiles) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException{

// Runs before parsing so HM_Errors is filled. Messages that append current take its value now,
// during construction, not the value a later check sets.
InsertErrors();	    HashMap<String,ArrayList<String>> ALL_CLASSES_I;
	    HashMap<String,ArrayList<String>> ALL_PROPERTIES_I;
	    HashMap<String,ArrayList<String>> ALL_PROPERTIES_TEXT_I;
	    HashMap<String,ArrayList<String>> ALL_CLASSES_TEXT_I;
	    HashMap<String,ArrayList<String>> ALL_DOMAINS_OF_PROPERTIES_I;
	    HashMap<String,ArrayList<String>> ALL_RANGES_OF_PROPERTIES_I;
	    HashMap<String,ArrayList<String>> ALL_PROPERTIES_OF_CLASSES_I;


	ParseRdfsSchema FSB = new ParseRdfsSchema();

// Files are merged in list order, and putAll lets a later file replace an earlier file's entry for
// the same key. Properties of classes are rebuilt from the merged maps after each file, so a class
// from a later file also inherits domains declared in earlier ones.
for (int i =0; i<=parseRdfsFiles.size()-1; i++){


// PARSSARE TA RDFS ENA ENA APO TO ARXEIO

	    ALL_CLASSES_I= FSB.FindAllSubClasses(parseRdfsFiles.get(i));
	    ALL_CLASSES.putAll(ALL_CLASSES_I);
	    ALL_CLASSES_TEXT_I= FSB.FindAllClassesText(parseRdfsFiles.get(i));
	    ALL_CLASSES_TEXT.putAll(ALL_CLASSES_TEXT_I);
	    ALL_PROPERTIES_I= FSB.FindAllSubProperties(parseRdfsFiles.get(i));
	    ALL_PROPERTIES.putAll(ALL_PROPERTIES_I);
	    ALL_PROPERTIES_TEXT_I= FSB.FindAllPropertiesText(parseRdfsFiles.get(i));
	    ALL_PROPERTIES_TEXT.putAll(ALL_PROPERTIES_TEXT_I);
	    ALL_DOMAINS_OF_PROPERTIES_I= FSB.FindAllDomainsOfProperties(parseRdfsFiles.get(i));
	    ALL_DOMAINS_OF_PROPERTIES.putAll(ALL_DOMAINS_OF_PROPERTIES_I);
	    ALL_RANGES_OF_PROPERTIES_I= FSB.FindAllRangesOfProperties(parseRdfsFiles.get(i));
	    ALL_RANGES_OF_PROPERTIES.putAll(ALL_RANGES_OF_PROPERTIES_I);
	    ALL_PROPERTIES_OF_CLASSES_I= FindALLPropertiesOfClasses();
	    ALL_PROPERTIES_OF_CLASSES.putAll(ALL_PROPERTIES_OF_CLASSES_I);
	   
	    ALL_CLASSES_ONLY.addAll(FSB.ReturnALLClassesONLY());
	    ALL_PROPERTIES_ONLY.addAll(FSB.ReturnALLPropertiesONLY());
	    // FindImmediateSubclassesOfClass replaces this field with a map built from all of
	    // ALL_CLASSES, so this putAll copies that map into itself.
	    this.HM_ALL_IMMEDIATE_SUBCLASSES.putAll(FindImmediateSubclassesOfClass());
	    
        	    FSB.IsSubClassOf("E18_Physical_Thing", "E72_Legal_Object", this.ALL_CLASSES);
            	FSB.IsSubPropertyOf("P23_transferred_title_from", "P11_had_participant", this.ALL_PROPERTIES) ;     	    
    
	 }

}

private ArrayList<String> FindSubClassesOfClass (String Name){
	ArrayList AL = new ArrayList<>();
	
	
return AL;
}


/**
 * Only keys of ALL_CLASSES count as classes. A name seen only as someone's superclass does not.
 */
public boolean isClass(String name){
	
	if (!this.ALL_CLASSES.isEmpty()){
		if (this.ALL_CLASSES.containsKey(name)){
			return true;
		}
		else{
			return false;
		}
	}
	else{
		return false;
	}
	
}

/**
 * Only keys of ALL_PROPERTIES count as properties.
 */
public boolean isProperty(String name){
	
	if (!this.ALL_PROPERTIES.isEmpty()){
		if (this.ALL_PROPERTIES.containsKey(name)){
			return true;
		}
		else{
			return false;
		}
	}
	else{
		return false;
	}
	
}


/**
 * Checks a path that should alternate class, property, class, … and returns the first failing
 * code, or "success". Example: for ["A","p","B"], p's domain must be A or an ancestor of A, and B
 * must be p's range or a subclass of it. On a failure it sets error, current and currentIndex, and
 * usually previous and previousIndex, for PrintAdditionalError.
 */
private String ConstraintControl(ArrayList<String> CIDOC_PATH){
	/*the constaints checked by this function are :
	conditions are the following:
	1. cidoc-path should not be empty
	2. cidoc-path should not have less of 3 elements
	3. cidoc-path should start with a class (not with a property)
	4. If the current item is a class then check if previous item is property
	5. if previous item is a property then  the class shall be subclass of range of this property,
	which is found in ALL_RANGES_OF_PROPERTY hashmap
	6. If the current item is a property then check if previous item is class
	7. if previous item is class then the property shall have as value of the domain the previous item,
	this info is in ALL_DOMAINS_OF_PROPERTIES HashMap. 
	
	 */
    
    //1. cidoc-path should not be empty
    int cidoc_path_size = CIDOC_PATH.size();
	
    	if (cidoc_path_size==0) {
    		this.error=1;
    		return "ERROR:01";
    	}
    	else if (cidoc_path_size<3) {
    		this.error=1;
    		return "ERROR:02";
    	}
    	//if constraints 1 and 2 are ok we check conditions 3,4,5,6
    	for (int i =0 ; i<=CIDOC_PATH.size()-1; i++){

 	    	String currentItem = CIDOC_PATH.get(i);
    		//if current item is a class
    		if (isClass(currentItem)) {
 	    	
        		if (i!=0) {
        			
        			String previousItem= CIDOC_PATH.get(i-1);
        			//Control check 4
        			if (!isProperty(previousItem)) {
		    			this.error=1;
		    			this.previous= CIDOC_PATH.get(i-1);
		    			this.current=CIDOC_PATH.get(i);
		    			this.previousIndex=i-1;
		    			this.currentIndex=i;
   	        			
		    			return "ERROR:07";
		    		}
 	        		else if(isProperty(previousItem)){
 	        		
		    		//5. if previous item is a property then  the class shall be subclass of range of this property,
		    			
		    			//Find range of Property
		    			String range= this.ReturnRangeOfPropertyOLD(CIDOC_PATH.get(i-1), this.ALL_RANGES_OF_PROPERTIES);
		    	       
		    			//if range is not equal to the current class, then check if subclass of
		    			if (!CIDOC_PATH.get(i).equals(range)){
		    				// IsSubClassOf is strict and never matches a class to itself, so the
		    				// equality test above is needed. A property with no recorded range
		    				// gives "", so any class after it ends in ERROR:08.
		    				boolean isSubClass = IsSubClassOf(CIDOC_PATH.get(i), range, ALL_CLASSES);
		    				
		    				//if is not subclass error!
		    				if (!isSubClass){
		    				this.error=1;
		    				this.previous= CIDOC_PATH.get(i-1);
		    				this.current=CIDOC_PATH.get(i);
		    				this.previousIndex=i-1;
		    				this.currentIndex=i;
		    				
		    				return "ERROR:08";
		    			}
		    			}
 	        		}
        			
        		}
     		}
    		//if current item is a property
    		//6. If the current item is a property then check if previous item is class
    		else if (isProperty(currentItem)){
    			
    			if (i==0) {
    				this.error=1;//cidoc path starts with a property!!!
    				return "ERROR:03";//cidoc path starts with a property!!!
    			}
    			else if (i==cidoc_path_size-1) {
    				//cidoc path ends with a proeprty!!!
    				this.error=1;
    				this.previous= CIDOC_PATH.get(i-1);
    				this.current=CIDOC_PATH.get(i);
    				this.previousIndex=i-1;
    				this.currentIndex=i;
    				//cidoc path ends with a proeprty!!:ERROR:11
    				return "ERROR:11"; 				
    			}
    			
    		
    			String previousItem= CIDOC_PATH.get(i-1);
    			if (!isClass(previousItem)) {
	    			this.error=1;
	    			this.previous= CIDOC_PATH.get(i-1);
	    			this.current=CIDOC_PATH.get(i);
	    			this.previousIndex=i-1;
	    			this.currentIndex=i;
	    			return "ERROR:04"; //pls add a class before property
	    		}
    			//7. if previous item is class then the property shall have as value of the domain the previous item.
 	        	else if (isClass(previousItem)){
	    		//Find domain of current property
	    		String domain = this.ReturnDomainOfPropertyOLD(CIDOC_PATH.get(i),this.ALL_DOMAINS_OF_PROPERTIES);
	    		//if the domain of the property is not the previous class, then check if subclass of
	    			if (!CIDOC_PATH.get(i-1).equals(domain)){
	    				// As with ranges, a property with no recorded domain gives "", and every
	    				// preceding class then fails with ERROR:05.
	    				boolean isSubClass = IsSubClassOf( CIDOC_PATH.get(i-1), domain, ALL_CLASSES);
	    				
	    				//if is not subclass error!
	    				if (!isSubClass){
	    					this.error=1;
	    					this.previous= CIDOC_PATH.get(i-1);
	    					this.current=CIDOC_PATH.get(i);
	    					this.previousIndex=i-1;
	    					this.currentIndex=i;
	    				return "ERROR:05";
	    			}
	    			}
 	        		
     		}
    	}
    		//If current Item is not class or property 
    		else{
    			
    				//if item is " Please insert a Class name here!"
    				 if (currentItem.equals("Please insert a Class name here!")){
    					 this.error=1;
    					 this.current=CIDOC_PATH.get(i);
    					 this.currentIndex=i;
    					 //Please INSERT a class name
    					 return "ERROR:09";
    				 }
    				//if item is "Please choose a Property Name from the Properties Window!"
    				 else if (currentItem.equals("Please choose a Property Name from the Properties Window!")){
    					 this.error=1; 
    					 this.current=CIDOC_PATH.get(i);
    					 this.currentIndex=i;
    					return "ERROR:10";
    				 }
    				 else{
    					 this.error=1;
    					 // At index 0 there is no previous item, so previous and previousIndex
    					 // keep whatever the last failing call left there.
    					 if (i!=0)  this.previous= CIDOC_PATH.get(i-1);
    					 this.current=CIDOC_PATH.get(i);
    					 if (i!=0) this.previousIndex=i-1;
    					 this.currentIndex=i;
    					return "ERROR:06";
    				 } 
    				 
    		}
    	}
    	    	this.error=0;
    	return "success";

    }
    
    
/**
 * Returns "" for codes with no extra text, including ERROR:01 to 03. Most codes show
 * currentIndex+1 as a one-based box number, so currentIndex 2 prints "Box:3". ERROR:04 and 07
 * print currentIndex unchanged.
 */
private String PrintAdditionalError(String errorCode){
	String error="";
    	
    	if(errorCode.equals("ERROR:04")){
    		error="[Box:"+ this.currentIndex+" ]"+"You shall add a Class before Property: "  + this.current + " in Box "+ this.currentIndex + " ! ";
    		System.out.println(error);
    	} 
    	
    	if(errorCode.equals("ERROR:05")){
    		error="[Box:"+ (this.currentIndex+1)+" ]"+"The domain <span style=\"color:#5D4CD7;\">\"" + this.previous +"\"</span> of the Property <span style=\"color:#5D4CD7;\">\""+this.current + "\"</span> in Box "+ (this.currentIndex+1) + " is NOT right!  ";
    		System.out.println(error);
    	} 
    	
    	if(errorCode.equals("ERROR:06")){
    		error="[Box:"+ (this.currentIndex+1)+" ]"+ "The item "+ this.current + " in Box "+ (this.currentIndex+1)+" is NOT a class or a Property! "+" Does not exit in RDFS schema" ;
    		
    		System.out.println(error);
    	} 
    	
    	    	
    	if(errorCode.equals("ERROR:07")){
    		error="[Box:"+ this.currentIndex+" ]"+"You shall add a Property before Class: <span style=\"color:#5D4CD7;\">" + "\""+ this.current+ "\"</span> in Box " + this.currentIndex + " ! ";
    		
    		System.out.println(error);
    	} 
    
    	if(errorCode.equals("ERROR:08")){
    		error="[Box:"+ (this.currentIndex+1)+" ]"+"The range  <span style=\"color:#5D4CD7;\">\"" + this.current +"\"</span> of the Property  <span style=\"color:#5D4CD7;\">\""+this.previous+"\"</span> in Box "+ (this.currentIndex+1) +" is NOT right!  ";
    		System.out.println(error);
    	} 
    	
    	if(errorCode.equals("ERROR:09")){
    		error="[Box:"+ (this.currentIndex+1)+" ]"+"You shall add a Class in Box "+(this.currentIndex+1)+" ! ";
    		
    		System.out.println(error);
    	} 
    	
    	if(errorCode.equals("ERROR:10")){
    		error="[Box:"+ (this.currentIndex+1)+" ]"+"You shall add a Property in Box "+ (this.currentIndex+1)+" ! ";
    		System.out.println(error);
    	} 
    	//The CIDOC path shall end with a Class and not a Property!
    	if(errorCode.equals("ERROR:11")){
    		error="[Box:"+ (this.currentIndex+1)+" ]"+"You shall add a Class after Property <span style=\"color:#5D4CD7;\">\"" + this.current+"\"</span> in Box " + (this.currentIndex+1) +" ! ";
    		System.out.println(error);
    	} 
    	
	return error;
}

private void InsertErrors(){
	
	this.HM_Errors.put("ERROR:01", " The CIDOC path is empty. You shall add a Class first! ");
	this.HM_Errors.put("ERROR:02", " The CIDOC path shall contain at least a Class, a Property and a Class.");
	this.HM_Errors.put("ERROR:03", " The CIDOC path shall start with a <b>CLASS</b> and <b>NOT a Property!</b>");
	this.HM_Errors.put("ERROR:04", " You shall <b>add</b> a Class before Property: "  + current + " ! ");
	this.HM_Errors.put("ERROR:05", " The <b>domain</b> of the property is not right!"  + current);
	this.HM_Errors.put("ERROR:06", " The current item is not a valid CLASS neither a PROPERTY!!! - Does not exit in RDFS schema" +current);
	this.HM_Errors.put("ERROR:07", " You shall add a Property before Class : " + current +" ! ");
	this.HM_Errors.put("ERROR:08", " The <b>range</b> of the property is not right!"  + current);
	this.HM_Errors.put("ERROR:09", " Please <b>insert</b> a Class name!" + current);
	this.HM_Errors.put("ERROR:10", " Please <b>insert</b> a Property name!" + current);
	this.HM_Errors.put("ERROR:11", " The CIDOC path shall end with a Class and not a Property! "  + current);
	this.HM_Errors.put("success", " <p style=\"color:green;\"><b>The cidoc path is valid!</b> <br> You can click on the 'Save Mapping' button in order to store your mapping in the mapping file.</p> ");

}

/**
 * Gives "[ERROR:05]" followed by its message. An unknown code gives "Undefined errorCode" with no
 * bracket, and an empty table gives only "[code]".
 */
private String ReturnTextError(String code){
	String errorText = "["+code+"]";
		
	if (!HM_Errors.isEmpty()){
		if (HM_Errors.get(code)==null) {
			errorText= "Undefined errorCode";
		}
		else{
			errorText=errorText.concat(HM_Errors.get(code));
		}
	}
	return errorText;
}

/**
 * Gives the first recorded domain, or "" when the property has none.
 */
private String ReturnDomainOfPropertyOLD(String Property1,HashMap<String,ArrayList<String>> HM ){
	String domain="";
	
	if (HM.isEmpty()){
		return domain;
	}
	if (HM==null){
		return domain;
	}
	
	
	   ArrayList AL = HM.get(Property1);
	   //no domain known for the property
 	   if (AL==null){
		   return domain;
 		   
 	   }
 	   
	   if (!(AL.size()==0) && AL !=null)      domain = (String) AL.get(0);
	   return domain;
}

public String getDomainOfProperty(String Property1){
	
	String domain="";
	HashMap<String,ArrayList<String>> HM = this.ALL_DOMAINS_OF_PROPERTIES;
	
	if (HM.isEmpty()){
		return domain;
	}
	if (HM==null){
		return domain;
	}
	
	
	   ArrayList AL = HM.get(Property1);
	   //no domain known for the property
 	   if (AL==null){
		   return domain;
 		   
 	   }
 	   
	   if (!(AL.size()==0) && AL !=null)      domain = (String) AL.get(0);
	   return domain;
}


/**
 * Gives the first recorded range, or "" when the property has none.
 */
private String ReturnRangeOfPropertyOLD(String Property1,HashMap<String,ArrayList<String>> HM ){
	String range="";
	if (HM.isEmpty()){
		return range;
	}
	if (HM==null){
		return range;
	}
	ArrayList AL =HM.get(Property1);
	   //no range known for the property
  	   if (AL==null){
   		   return range;
  		   
  	   }
  	   
	   if (!(AL.size()==0) && AL !=null)      range= (String) AL.get(0);
	   return range;
}

public String getRangeOfProperty(String Property1){

	String range="";
	HashMap<String,ArrayList<String>> HM = this.ALL_RANGES_OF_PROPERTIES;
	if (HM.isEmpty()){
		return range;
	}
	if (HM==null){
		return range;
	}
	ArrayList AL =HM.get(Property1);
	   //no range known for the property
  	   if (AL==null){
   		   return range;
  		   
  	   }
  	   
	   if (!(AL.size()==0) && AL !=null)      range= (String) AL.get(0);
	   return range;
}



/**
 * Depth-first list of ancestors: each direct superclass, then that class's own ancestors. Example:
 * C→[B], B→[A] gives [B, A]. Nothing is deduplicated, so an ancestor reached by two paths appears
 * twice. Only the first call reads HM; the recursion reads ALL_CLASSES.
 */
private ArrayList<String> FindSuperClassesOfClassOLD(String Class1,HashMap<String,ArrayList<String>> HM ){
	
   ArrayList AL = HM.get(Class1);
   ArrayList<String> SuperClasses=  new ArrayList<String>();
   
   if (AL!=null){
	   for (int i =0 ; i<= AL.size()-1;i++){
	   SuperClasses.add((String)AL.get(i));
	   SuperClasses.addAll(FindSuperClassesOfClassOLD((String)AL.get(i),this.ALL_CLASSES));
	   }
   }		
   	return SuperClasses;
}


public ArrayList<String> getSuperClassesOfClass(String Class1){
		
	   HashMap<String,ArrayList<String>> HM = this.ALL_CLASSES;
	   ArrayList AL = HM.get(Class1);
	   ArrayList<String> SuperClasses=  new ArrayList<String>();
	   
	   if (AL!=null){
		   for (int i =0 ; i<= AL.size()-1;i++){
		   SuperClasses.add((String)AL.get(i));
		   SuperClasses.addAll(getSuperClassesOfClass((String)AL.get(i)));
		   
		   }
	   }		
	   	return SuperClasses;
	}
	


/**
 * Adds every direct and indirect subclass of class1 to SubClasses in place, with no duplicates.
 * When class1 has no subclasses it returns a new empty list instead of SubClasses, so callers
 * should read the list they passed in.
 */
private ArrayList<String> FindAllSubclasses(String class1, ArrayList<String> SubClasses){
	
	if (HM_ALL_IMMEDIATE_SUBCLASSES.containsKey(class1)){
    	ArrayList tmpAL = HM_ALL_IMMEDIATE_SUBCLASSES.get(class1);
		for (int i =0; i<=tmpAL.size()-1;i++){

    		String subClass = (String) tmpAL.get(i);
    		if (!SubClasses.contains(subClass)){
    			SubClasses.add(subClass);
    		}
    		
    		FindAllSubclasses(subClass,SubClasses);
    		
    	}
		
    	return SubClasses;
    }
	else{
		
		return new ArrayList<String>();
	}
	
}


/**
 * Same walk as FindAllSubclasses, but a null list is accepted. A class with no subclasses gives a
 * fresh empty list.
 */
public ArrayList<String> getSubclassesOfClass(String class1, ArrayList<String> SubClasses){
	
	if (SubClasses==null){
		SubClasses = new ArrayList<String>();
	}
	
	if (HM_ALL_IMMEDIATE_SUBCLASSES.containsKey(class1)){
    	ArrayList tmpAL = HM_ALL_IMMEDIATE_SUBCLASSES.get(class1);
		for (int i =0; i<=tmpAL.size()-1;i++){

    		String subClass = (String) tmpAL.get(i);
    		if (!SubClasses.contains(subClass)){
    			SubClasses.add(subClass);
    		}
    		
    		getSubclassesOfClass(subClass,SubClasses);
    		
    	}
		
    	return SubClasses;
    }
	else{
		
		return new ArrayList<String>();
	}
	
}


//Find immediate subclasses of classes.
private HashMap<String,ArrayList<String>> FindImmediateSubclassesOfClass(){
	
	
	
	Iterator it = ALL_CLASSES.entrySet().iterator();
	this.HM_ALL_IMMEDIATE_SUBCLASSES = new HashMap<>();
    while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry)it.next();
    
            ArrayList somevalue= (ArrayList) pairs.getValue();
         
            String key= pairs.getKey().toString();
             //super class
            for (int i =0 ;i<=somevalue.size()-1;i++){
            	String superclass = (String) somevalue.get(i);
                if (!this.HM_ALL_IMMEDIATE_SUBCLASSES.containsKey(superclass)){
                	ArrayList<String> AL_NEW = new ArrayList<String>();
                	AL_NEW.add(key);
                	this. HM_ALL_IMMEDIATE_SUBCLASSES.put(superclass,AL_NEW);
                }else{
                	ArrayList tmpAL = this.HM_ALL_IMMEDIATE_SUBCLASSES.get(superclass);
                	tmpAL.add(key);
                }
              
            	
            if (somevalue.size()==0)  System.out.println(" value " + pairs.getValue()); 
            
            }
    }
    	
		return HM_ALL_IMMEDIATE_SUBCLASSES;
}





/**
 * True when Class2 is a direct or indirect superclass of Class1 in HM. Unknown classes give false,
 * and a class is not its own subclass.
 */
private boolean IsSubClassOf(String  Class1, String Class2,HashMap<String,ArrayList<String>> HM ){
	  
	
	   ArrayList AL = HM.get(Class1);
	  
	   boolean value;
	  if (AL!=null){
		  value =AL.contains(Class2);
		if (!value){
		  for (int i=0;i<=AL.size()-1;i++){
		if (IsSubClassOf((String) AL.get(i), Class2,HM)) {
			return true;
		}
		  }
			
		}
	  }
	  else{
		 return false; 
	  }
    return value; 
}

public boolean IsSubClassOfClass(String  Class1, String Class2 ){
	HashMap<String,ArrayList<String>> HM = this.ALL_CLASSES;
	   ArrayList AL = HM.get(Class1);
	  
	   boolean value;
	  if (AL!=null){
		  value =AL.contains(Class2);
		if (!value){
		  for (int i=0;i<=AL.size()-1;i++){
		if (IsSubClassOf((String) AL.get(i), Class2, HM)) {
			return true;
		}
		  }
			
		}
	  }
	  else{
		 return false; 
	  }
    return value; 
}

/**
 * Same strict walk over ALL_PROPERTIES: true only for a direct or indirect super-property.
 */
public boolean IsSubPropertyOf(String  Property1, String Property2 ){
	
	 HashMap<String,ArrayList<String>> HM = this.ALL_PROPERTIES;
	   ArrayList AL = HM.get(Property1);
	  
	   boolean value;
	  if (AL!=null){
		  value =AL.contains(Property2);
		if (!value){
		  for (int i=0;i<=AL.size()-1;i++){
		if (IsSubPropertyOf((String) AL.get(i), Property2)) {
			return true;
		}
		  }
			
		}
	  }
	  else{
		 return false; 
	  }
    return value; 
}



}

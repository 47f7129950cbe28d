package fenveno;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

/**
 * Validates a target path of alternating classes and properties against the schema in CrmLoader
 * and keeps the items and indices of the failing pair for the message methods.
 */
public class CheckValidation {

    HashMap<String, String> HM_Errors = new HashMap<String, String>();

    int error = 0;

    String previous = "";
    String current = "";

    /**
     * Only failing checks write these four fields; ERROR:09, 10 and a first-item ERROR:06 set only
     * current and currentIndex, so previous keeps whatever an earlier call stored.
     */
    int previousIndex = -1;
    int currentIndex = -1;

    public CheckValidation(CrmLoader CRML) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException {
        InsertErrors();
    }

    public String ConstraintControl(CrmLoader crmL, ArrayList<String> TARGET_PATH) {

        String currentItem, previousItem;
        String domain, range;
        boolean isSubClass;

        // The empty check must stay before the size check; an empty path is also shorter than
        // three, so swapping them would report ERROR:02 instead of ERROR:01.
        int cidoc_path_size = TARGET_PATH.size();

        //error: 01: the cidoc_path is empty: maybe there are not Property and Classes set
        if (cidoc_path_size == 0) {
            error = 1;
            return "ERROR:01";
        }

        //error 02: the cidoc_path contains less than 3 elements
        if (cidoc_path_size < 3) {
            error = 1;
            return "ERROR:02";
        }

        for (int i = 0; i <= TARGET_PATH.size() - 1; i++) {

            currentItem = TARGET_PATH.get(i);

            // The class test runs first, so an item known both as class and property is checked as
            // a class.
            if (crmL.isClass(currentItem)) { //if i is a class

                if (i != 0) {

                    previousItem = TARGET_PATH.get(i - 1);
                    if (crmL.isProperty(previousItem) == false) { // error 07: if the previous item is not a property
                        error = 1;
                        previous = TARGET_PATH.get(i - 1);
                        current = TARGET_PATH.get(i);
                        previousIndex = i - 1;
                        currentIndex = i;
                        return "ERROR:07";
                    }

                    //error: 08 - if i is not equal to the range and neither a subclass
                    //get the range of the property at position I-1
                    range = crmL.getRangeOfProperty(TARGET_PATH.get(i - 1));

                    // An exact match to the range skips the subclass lookup; otherwise a subclass
                    // of the range is accepted, e.g. for [A, P, B] B must equal P's range or be
                    // its subclass.
                    if (!TARGET_PATH.get(i).equals(range)) {
                        //verify if target path i is a subClassOf
                        isSubClass = crmL.IsSubClassOfClass(TARGET_PATH.get(i), range);
                        if (isSubClass == false) {
                            error = 1;
                            previous = TARGET_PATH.get(i - 1);
                            current = TARGET_PATH.get(i);
                            previousIndex = i - 1;
                            currentIndex = i;
                            return "ERROR:08";
                        }

                    }

                }

            }

            else { // i is a property
                if (crmL.isProperty(currentItem)) {

                    // This must precede any read of i - 1, which would otherwise be index -1.
                    if (i == 0) { // error 03: if we have to start with a class
                        error = 1;
                        return "ERROR:03";
                    }

                    // A property in the last slot has no class after it, so the range check of the
                    // next loop pass would never run.
                    if (i == cidoc_path_size - 1) { // error 11: the cidoc_path must finish with a class
                        error = 1;
                        previous = TARGET_PATH.get(i - 1);
                        current = TARGET_PATH.get(i);
                        previousIndex = i - 1;
                        currentIndex = i;
                        return "ERROR:11";
                    }

                    previousItem = TARGET_PATH.get(i - 1);
                    if (crmL.isClass(previousItem) == false) { //error 04: we must have a class before the property
                        error = 1;
                        previous = TARGET_PATH.get(i - 1);
                        current = TARGET_PATH.get(i);
                        previousIndex = i - 1;
                        currentIndex = i;
                        return "ERROR:04";
                    }

                    // if the previous element is not equal to the domain and neither a subClassOf the domain
                    //get the domain of the property

                    domain = crmL.getDomainOfProperty(TARGET_PATH.get(i));
                    // The class before the property must equal its domain or be a subclass of it.
                    if (!TARGET_PATH.get(i - 1).equals(domain)) {
                        //verify if the previous path element is a subClassOf
                        isSubClass = crmL.IsSubClassOfClass(TARGET_PATH.get(i - 1), domain);
                        if (isSubClass == false) {
                            error = 1;
                            previous = TARGET_PATH.get(i - 1);
                            current = TARGET_PATH.get(i);
                            previousIndex = i - 1;
                            currentIndex = i;
                            return "ERROR:05";
                        }
                    }

                } else { //react to placeholder texts and unknown items
                    // Placeholder texts are recognised only when the item is neither a known class
                    // nor property; the match is exact.
                    if (currentItem.equals("Please insert a Class name here!")) { //error: 09 - Please insert a Class name!
                        error = 1;
                        current = TARGET_PATH.get(i);
                        currentIndex = i;
                        return "ERROR:09";
                    }
                    if (currentItem.equals("Please choose a Property Name from the Properties Window!")) { //error: 10 - Please insert a Property name!
                        error = 1;
                        current = TARGET_PATH.get(i);
                        currentIndex = i;
                        return "ERROR:10";
                    }
                    error = 1;
                    // At position 0 there is no previous item, so previous and previousIndex are
                    // left unchanged.
                    if (i != 0) {
                        previous = TARGET_PATH.get(i - 1);
                    }
                    current = TARGET_PATH.get(i);
                    if (i != 0) {
                        previousIndex = i - 1;
                    }
                    currentIndex = i;
                    return "ERROR:06";
                }
            }

        }

        // The error flag is cleared only when every item passed.
        error = 0;
        return "success";
    }

    /**
     * Builds a 1-based position message from the last check, e.g. currentIndex 2 gives
     * "position:3"; codes 01 to 03 and success yield an empty string.
     */
    public String PrintAdditionalError(String code) {
        String error = "";
        if (code.equals("ERROR:04")) { //error 04: we must have a class before the property
            error = "[position:" + (currentIndex + 1) + " ]You shall add a Class before Property: " + current + " in position " + (currentIndex + 1) + " ! ";
            System.out.println(error);
        }

        if (code.equals("ERROR:05")) { //error 05: domain of property is not right
            // Here previous is the class before the property and current the property.
            error = "[position:" + (currentIndex + 1) + " ]The domain " + previous + " of the Property " + current + " in position " + (currentIndex + 1) + " is NOT right!  ";
            System.out.println(error);
        }

        if (code.equals("ERROR:06")) { //error 06: current is neither a class, neither a property
            error = "[position:" + (currentIndex + 1) + " ]The item " + current + " in position " + (currentIndex + 1) + " is NOT a class or a Property!  Does not exit in RDFS schema";
            System.out.println(error);
        }

        if (code.equals("ERROR:07")) { //error 07: if the previous item is not a property
            error = "[position:" + (currentIndex + 1) + " ]You shall add a Property before Class: " + current + " in position " + (currentIndex + 1) + " ! ";
            System.out.println(error);
        }

        if (code.equals("ERROR:08")) { //error 08: if i is not equal to the range and neither a subclass
            // Roles are reversed from ERROR:05: current is the class and previous the property
            // whose range failed.
            error = "[position:" + (currentIndex + 1) + " ]The range " + current + " of the Property  " + previous + " in position " + (currentIndex + 1) + " is NOT right!  ";
            System.out.println(error);
        }

        if (code.equals("ERROR:09")) { //error 09: Please insert a Class name
            error = "[position:" + (currentIndex + 1) + " ]You shall add a Class in position " + (currentIndex + 1) + " ! ";
            System.out.println(error);
        }

        if (code.equals("ERROR:10")) { //error 10: Please insert a Property name
            error = "[position:" + (currentIndex + 1) + " ]You shall add a Property in position " + (currentIndex + 1) + " ! ";
            System.out.println(error);
        }

        if (code.equals("ERROR:11")) { // error 11: the cidoc_path must finish with a class
            error = "[position:" + (currentIndex + 1) + " ]You shall add a Class after Property " + current + " in position " + (currentIndex + 1) + " ! ";
            System.out.println(error);
        }

        return error;
    }

    /**
     * Messages append current at the time of the call; run from the constructor they hold the
     * initial empty value.
     */
    private void InsertErrors() {
        HM_Errors.put("ERROR:01", " The target path is empty. You shall add a Class first! ");
        HM_Errors.put("ERROR:02", " The target path shall contain at least a Class, a Property and a Class.");
        HM_Errors.put("ERROR:03", " The target path shall start with a class and not a Property!");
        HM_Errors.put("ERROR:04", " You shall add a Class before Property: " + current + " ! ");
        HM_Errors.put("ERROR:05", " The domain of the property is not right!" + current);
        HM_Errors.put("ERROR:06", " The current item is not a valid CLASS neither a PROPERTY!!! - Does not exit in RDFS schema" + current);
        HM_Errors.put("ERROR:07", " You shall add a Property before Class : " + current + " ! ");
        HM_Errors.put("ERROR:08", " The range of the property is not right!" + current);
        HM_Errors.put("ERROR:09", " Please insert a Class name!" + current);
        HM_Errors.put("ERROR:10", " Please insert a Property name!" + current);
        HM_Errors.put("ERROR:11", " The target path shall end with a Class and not a Property! " + current);
        HM_Errors.put("success", " The cidoc path is valid! You can click on the 'Save Mapping' button in order to store your mapping in the mapping file. ");
    }

    public String ReturnTextError(String code) {

        String errorText = "[" + code + "]";
        InsertErrors(); //the messages name the current item of the last check
        // After InsertErrors the map is never empty; an unknown code gives "Undefined errorCode".
        if (!HM_Errors.isEmpty()) {
            if (HM_Errors.get(code) == null) {
                errorText = "Undefined errorCode";
            } else {
                errorText = errorText.concat(HM_Errors.get(code));
            }
        }
        return errorText;
    }

}

import java.util.ArrayList;
import java.util.Arrays;

import fenveno.CheckValidation;
import fenveno.CrmLoader;

/**
 * Loads one RDFS schema and checks a target path against it.
 * Usage: java -cp target/classes example/CheckPath.java SCHEMA.rdfs CLASS PROPERTY CLASS ...
 */
public class CheckPath {

    public static void main(String[] args) throws Exception {
        ArrayList<String> files = new ArrayList<String>();
        files.add(args[0]);
        CrmLoader loader = new CrmLoader(files);
        System.out.println("Loaded " + loader.getAllClasses().size() + " classes and " + loader.getAllProperties().size() + " properties.");

        ArrayList<String> path = new ArrayList<String>(Arrays.asList(args).subList(1, args.length));
        CheckValidation validation = new CheckValidation(loader);
        String code = validation.ConstraintControl(loader, path);
        System.out.println(code);
        System.out.println(validation.ReturnTextError(code));
        if (!code.equals("success")) {
            validation.PrintAdditionalError(code);
        }
    }
}

package es.lantabex.f12014.youtube;

/**
 * Static container class for holding a reference to your YouTube Developer Key.
 */
public class DeveloperKey {

    //Debe estar una clave de desarrollador válida.
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

}

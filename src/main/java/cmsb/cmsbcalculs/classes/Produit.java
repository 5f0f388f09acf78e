/*
 * Holds one rope product as a Realm object keyed by item number, with its boat type, navigation
 * programme, boat lengths, diameter, working and breaking loads in daN and lbf, an image value, a
 * URL, and French and English description fields. There are three ways to build one: an empty
 * instance with "" and 0 defaults, one taking every field, and one reading a JSONObject whose keys
 * are French column headings while the item number comes separately as sheet. In the JSON
 * constructor each field falls back to "" or 0 when its key is missing or unreadable, so parsing
 * never throws. The accessors read and write the fields without checks or conversion.
 */
package cmsb.cmsbcalculs.classes;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Produit extends RealmObject {

    /**
     * Realm uses itemNo as the primary key, so two Produit with the same itemNo cannot both be
     * stored in one Realm.
     */
    @PrimaryKey
    private String itemNo;

    private String typeDeProduit;
    private String typeDeBateau;
    private String nomDuProduit;
    private String programmeDeNavigation;
    /**
     * Lengths are kept as text exactly as read, with no numeric parsing, so callers compare them
     * as strings.
     */
    private String longueurMe;
    private String longueurFt;
    /**
     * Diameter in millimetres, following its JSON key; 0 means the value was missing or not
     * numeric.
     */
    private double diametre;
    /**
     * Loads are whole numbers, with the daN and lbf forms stored separately rather than converted
     * from each other.
     */
    private int chargeDeTravailDan;
    private int chargeDeTravailLbf;
    private int chargeDeRuptureDan;
    private int chargeDeRuptureLbf;
    private String visuel;
    private String url;

    /**
     * Each description exists once per language, French and English, and the class itself does not
     * choose between them.
     */
    private String utilisationFR;
    private String cableFR;
    private String ameFR;
    private String gaineFR;
    private String utilisationEN;
    private String cableEN;
    private String ameEN;
    private String gaineEN;

    /**
     * Realm needs a public no-argument constructor; every field starts as "" or 0 instead of null.
     */
    public Produit() {

        this.itemNo = "";
        this.typeDeProduit = "";
        this.typeDeBateau = "";
        this.nomDuProduit = "";
        this.programmeDeNavigation = "";
        this.longueurMe = "";
        this.longueurFt = "";
        this.diametre = 0;
        this.chargeDeTravailDan = 0;
        this.chargeDeTravailLbf = 0;
        this.chargeDeRuptureDan = 0;
        this.chargeDeRuptureLbf = 0;
        this.visuel = "";
        this.url = "";
        this.utilisationFR = "";
        this.cableFR = "";
        this.ameFR = "";
        this.gaineFR = "";
        this.utilisationEN = "";
        this.cableEN = "";
        this.ameEN = "";
        this.gaineEN = "";
    }

    /**
     * Stores every argument as given, with no validation, so null strings are kept as null.
     */
    public Produit(String itemNo, String typeDeProduit,  String typeDeBateau,
                   String nomDuProduit, String programmeDeNavigation, String longueurMe, String longueurFt,
                   double diametre, int chargeDeTravailDan, int chargeDeTravailLbf, int chargeDeRuptureDan,
                   int chargeDeRuptureLbf, String visuel, String url, String utilisationFR, String cableFR,
                   String ameFR, String gaineFR, String utilisationEN, String cableEN, String ameEN, String gaineEN) {
        this.itemNo = itemNo;
        this.typeDeProduit = typeDeProduit;
        this.typeDeBateau = typeDeBateau;
        this.nomDuProduit = nomDuProduit;
        this.programmeDeNavigation = programmeDeNavigation;
        this.longueurMe = longueurMe;
        this.longueurFt = longueurFt;
        this.diametre = diametre;
        this.chargeDeTravailDan = chargeDeTravailDan;
        this.chargeDeTravailLbf = chargeDeTravailLbf;
        this.chargeDeRuptureDan = chargeDeRuptureDan;
        this.chargeDeRuptureLbf = chargeDeRuptureLbf;
        this.visuel = visuel;
        this.url = url;
        this.utilisationFR = utilisationFR;
        this.cableFR = cableFR;
        this.ameFR = ameFR;
        this.gaineFR = gaineFR;
        this.utilisationEN = utilisationEN;
        this.cableEN = cableEN;
        this.ameEN = ameEN;
        this.gaineEN = gaineEN;
    }

    /**
     * Maps a JSON row with French column headings onto the fields; sheet supplies the item number
     * because the row itself does not carry it.
     */
    public Produit(JSONObject json, String sheet) {

        // The primary key comes from the caller, not the JSON, so rows given the same sheet value
        // share a key.
        this.itemNo = sheet;

        // Each field has its own try, so a missing key only blanks that field; org.json getString
        // throws for a missing key and turns a non-string value into its text, for example 12 into
        // "12".
        try {
            this.typeDeProduit = json.getString("Type de produit");
        } catch (Exception e) {
            this.typeDeProduit = "";
        }
        try {
            this.typeDeBateau = json.getString("Type de bateau");
        } catch (Exception e) {
            this.typeDeBateau = "";
        }
        try {
            this.nomDuProduit = json.getString("Nom du produit");
        } catch (Exception e) {
            this.nomDuProduit = "";
        }
        try {
            this.programmeDeNavigation = json.getString("Programme de navigation");
        } catch (Exception e) {
            this.programmeDeNavigation = "";
        }
        try {
            this.longueurMe = json.getString("Longueur du bateau (en m)");
        } catch (Exception e) {
            this.longueurMe = "";
        }
        try {
            this.longueurFt = json.getString("Longueur du bateau (en ft)");
        } catch (Exception e) {
            this.longueurFt = "";
        }
        try {
            // getDouble accepts a number or a numeric string; a missing key or a value such as ""
            // leaves 0.
            this.diametre = json.getDouble("Diamètre du cordage (en mm)");
        } catch (Exception e) {
            this.diametre = 0;
        }
        try {
            // getInt drops any fraction of a number, so 1250.7 becomes 1250; a non-numeric value
            // leaves 0.
            this.chargeDeTravailDan = json.getInt("Charge de travail (en daN)");
        } catch (Exception e) {
            this.chargeDeTravailDan = 0;
        }
        try {
            this.chargeDeTravailLbf = json.getInt("Charge de travail (en livre-force lbf)");
        } catch (Exception e) {
            this.chargeDeTravailLbf = 0;
        }
        try {
            this.chargeDeRuptureDan = json.getInt("Charge de rupture (en daN)");
        } catch (Exception e) {
            this.chargeDeRuptureDan = 0;
        }
        try {
            this.chargeDeRuptureLbf = json.getInt("Charge de rupture (en livre-force lbf)");
        } catch (Exception e) {
            this.chargeDeRuptureLbf = 0;
        }

        // Visuel and URL are copied as plain strings with no format check.
        try {
            this.visuel = json.getString("Visuel");
        } catch (Exception e) {
            this.visuel = "";
        }
        try {
            this.url = json.getString("URL du produit");
        } catch (Exception e) {
            this.url = "";
        }

        // The French description fields follow; each reads its own key and defaults to "".
        try {
            this.utilisationFR = json.getString("UtilisationFR");
        } catch (Exception e) {
            this.utilisationFR = "";
        }
        try {
            this.cableFR = json.getString("CableFR");
        } catch (Exception e) {
            this.cableFR = "";
        }
        try {
            this.ameFR = json.getString("AmeFR");
        } catch (Exception e) {
            this.ameFR = "";
        }
        try {
            this.gaineFR = json.getString("GaineFR");
        } catch (Exception e) {
            this.gaineFR = "";
        }

        // English counterparts of the French fields above, read the same way.
        try {
            this.utilisationEN = json.getString("UtilisationEN");
        } catch (Exception e) {
            this.utilisationEN = "";
        }
        try {
            this.cableEN = json.getString("CableEN");
        } catch (Exception e) {
            this.cableEN = "";
        }
        try {
            this.ameEN = json.getString("AmeEN");
        } catch (Exception e) {
            this.ameEN = "";
        }
        try {
            this.gaineEN = json.getString("GaineEN");
        } catch (Exception e) {
            this.gaineEN = "";
        }



    }

    /**
     * On an instance managed by Realm these accessors go through Realm's generated proxy, so
     * setters must then run inside a write transaction.
     */
    public String getItemNo() {
        return itemNo;
    }

    /**
     * Changing itemNo changes the primary key; Realm does not allow this on an object it already
     * manages.
     */
    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getTypeDeProduit() {
        return typeDeProduit;
    }

    public void setTypeDeProduit(String typeDeProduit) {
        this.typeDeProduit = typeDeProduit;
    }

    public String getTypeDeBateau() {
        return typeDeBateau;
    }

    public void setTypeDeBateau(String typeDeBateau) {
        this.typeDeBateau = typeDeBateau;
    }

    public String getNomDuProduit() {
        return nomDuProduit;
    }

    public void setNomDuProduit(String nomDuProduit) {
        this.nomDuProduit = nomDuProduit;
    }

    public String getProgrammeDeNavigation() {
        return programmeDeNavigation;
    }

    public void setProgrammeDeNavigation(String programmeDeNavigation) {
        this.programmeDeNavigation = programmeDeNavigation;
    }

    public String getLongueurMe() {
        return longueurMe;
    }

    public void setLongueurMe(String longueurMe) {
        this.longueurMe = longueurMe;
    }

    public String getLongueurFt() {
        return longueurFt;
    }

    public void setLongueurFt(String longueurFt) {
        this.longueurFt = longueurFt;
    }

    /**
     * Returns 0 both for a diameter that was missing and for one that was unreadable in the JSON.
     */
    public double getDiametre() {
        return diametre;
    }

    public void setDiametre(double diametre) {
        this.diametre = diametre;
    }

    /**
     * The four load getters return whole numbers; 0 means the value was absent or unreadable at
     * parse time.
     */
    public int getChargeDeTravailDan() {
        return chargeDeTravailDan;
    }

    public void setChargeDeTravailDan(int chargeDeTravailDan) {
        this.chargeDeTravailDan = chargeDeTravailDan;
    }

    public int getChargeDeTravailLbf() {
        return chargeDeTravailLbf;
    }

    public void setChargeDeTravailLbf(int chargeDeTravailLbf) {
        this.chargeDeTravailLbf = chargeDeTravailLbf;
    }

    public int getChargeDeRuptureDan() {
        return chargeDeRuptureDan;
    }

    public void setChargeDeRuptureDan(int chargeDeRuptureDan) {
        this.chargeDeRuptureDan = chargeDeRuptureDan;
    }

    public int getChargeDeRuptureLbf() {
        return chargeDeRuptureLbf;
    }

    public void setChargeDeRuptureLbf(int chargeDeRuptureLbf) {
        this.chargeDeRuptureLbf = chargeDeRuptureLbf;
    }

    /**
     * The value is returned exactly as stored, with no path or URL resolution.
     */
    public String getVisuel() {
        return visuel;
    }

    public void setVisuel(String visuel) {
        this.visuel = visuel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The French description getters return "" rather than null for objects built from JSON or
     * with the empty constructor.
     */
    public String getUtilisationFR() {
        return utilisationFR;
    }

    public void setUtilisationFR(String utilisationFR) {
        this.utilisationFR = utilisationFR;
    }

    public String getCableFR() {
        return cableFR;
    }

    public void setCableFR(String cableFR) {
        this.cableFR = cableFR;
    }

    public String getAmeFR() {
        return ameFR;
    }

    public void setAmeFR(String ameFR) {
        this.ameFR = ameFR;
    }

    public String getGaineFR() {
        return gaineFR;
    }

    public void setGaineFR(String gaineFR) {
        this.gaineFR = gaineFR;
    }

    /**
     * The English getters mirror the French ones, and callers pick the language themselves.
     */
    public String getUtilisationEN() {
        return utilisationEN;
    }

    public void setUtilisationEN(String utilisationEN) {
        this.utilisationEN = utilisationEN;
    }

    public String getCableEN() {
        return cableEN;
    }

    public void setCableEN(String cableEN) {
        this.cableEN = cableEN;
    }

    public String getAmeEN() {
        return ameEN;
    }

    public void setAmeEN(String ameEN) {
        this.ameEN = ameEN;
    }

    public String getGaineEN() {
        return gaineEN;
    }

    public void setGaineEN(String gaineEN) {
        this.gaineEN = gaineEN;
    }
}

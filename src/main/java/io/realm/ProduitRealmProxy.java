/*
 * Maps Produit objects onto rows of the Realm table class_Produit, so that reading or writing a
 * property reads or writes one column of a stored row. Every accessor first lets the owning realm
 * check that it is still usable, then goes through a column position held in a static field shared
 * by all instances. validateTable is the only code here that fills those positions, so it must run
 * on an opened realm before any accessor is called; initTable builds the 22-column table, with
 * itemNo as an indexed primary key, when it is absent. Objects arrive through an org.json object,
 * a streaming reader, or by copying an unmanaged Produit, and on each of these paths null strings
 * are stored as empty strings. Equality and hash codes depend on realm path, table name and row
 * index, never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import cmsb.cmsbcalculs.classes.Produit;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance works through the realm and row fields it inherits: realm is used for validity
 * checks and path comparisons, and row is the stored row that every getter and setter reads or
 * writes.
 */
public class ProduitRealmProxy extends Produit
    implements RealmObjectProxy{

    /**
     * Column positions in class_Produit, one per field. They stay 0 until validateTable reads them
     * from the table, and because they are static, each call to validateTable replaces the
     * positions seen by every existing proxy.
     */
    private static long INDEX_ITEMNO;
    private static long INDEX_TYPEDEPRODUIT;
    private static long INDEX_TYPEDEBATEAU;
    private static long INDEX_NOMDUPRODUIT;
    private static long INDEX_PROGRAMMEDENAVIGATION;
    private static long INDEX_LONGUEURME;
    private static long INDEX_LONGUEURFT;
    private static long INDEX_DIAMETRE;
    private static long INDEX_CHARGEDETRAVAILDAN;
    private static long INDEX_CHARGEDETRAVAILLBF;
    private static long INDEX_CHARGEDERUPTUREDAN;
    private static long INDEX_CHARGEDERUPTURELBF;
    private static long INDEX_VISUEL;
    private static long INDEX_URL;
    private static long INDEX_UTILISATIONFR;
    private static long INDEX_CABLEFR;
    private static long INDEX_AMEFR;
    private static long INDEX_GAINEFR;
    private static long INDEX_UTILISATIONEN;
    private static long INDEX_CABLEEN;
    private static long INDEX_AMEEN;
    private static long INDEX_GAINEEN;
    /**
     * Maps each field name to its column position. It is null until the first validateTable call,
     * which builds a new map each time it runs.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Lists the names in the same order as the columns initTable adds. validateTable walks this
     * list to resolve positions, and it stops at the first name it cannot find.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built once when the class loads, so getFieldNames can return the same list to every
        // caller without rebuilding it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("itemNo");
        fieldNames.add("typeDeProduit");
        fieldNames.add("typeDeBateau");
        fieldNames.add("nomDuProduit");
        fieldNames.add("programmeDeNavigation");
        fieldNames.add("longueurMe");
        fieldNames.add("longueurFt");
        fieldNames.add("diametre");
        fieldNames.add("chargeDeTravailDan");
        fieldNames.add("chargeDeTravailLbf");
        fieldNames.add("chargeDeRuptureDan");
        fieldNames.add("chargeDeRuptureLbf");
        fieldNames.add("visuel");
        fieldNames.add("url");
        fieldNames.add("utilisationFR");
        fieldNames.add("cableFR");
        fieldNames.add("ameFR");
        fieldNames.add("gaineFR");
        fieldNames.add("utilisationEN");
        fieldNames.add("cableEN");
        fieldNames.add("ameEN");
        fieldNames.add("gaineEN");
        // Wrapping the list makes any add or remove by a caller throw
        // UnsupportedOperationException, which keeps the list shared through getFieldNames intact.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public String getItemNo() {
        // Runs before the native row is touched, so a closed realm raises an error here rather
        // than a read from an unusable row.
        realm.checkIfValid();
        // The column comes from INDEX_ITEMNO, so the result is only meaningful once validateTable
        // has set that index for the current table.
        return row.getString(INDEX_ITEMNO);
    }

    @Override
    public void setItemNo(String value) {
        realm.checkIfValid();
        // Writes the primary-key column in place. The row keeps its index, so equals and hashCode
        // for this proxy give the same results after the change.
        row.setString(INDEX_ITEMNO, value);
    }

    @Override
    public String getTypeDeProduit() {
        realm.checkIfValid();
        // Like every string getter here, this returns exactly what is stored; on the import paths
        // below a JSON null arrives as "" rather than null.
        return row.getString(INDEX_TYPEDEPRODUIT);
    }

    @Override
    public void setTypeDeProduit(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TYPEDEPRODUIT, value);
    }

    @Override
    public String getTypeDeBateau() {
        realm.checkIfValid();
        return row.getString(INDEX_TYPEDEBATEAU);
    }

    @Override
    public void setTypeDeBateau(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TYPEDEBATEAU, value);
    }

    @Override
    public String getNomDuProduit() {
        realm.checkIfValid();
        return row.getString(INDEX_NOMDUPRODUIT);
    }

    @Override
    public void setNomDuProduit(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NOMDUPRODUIT, value);
    }

    @Override
    public String getProgrammeDeNavigation() {
        realm.checkIfValid();
        return row.getString(INDEX_PROGRAMMEDENAVIGATION);
    }

    @Override
    public void setProgrammeDeNavigation(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PROGRAMMEDENAVIGATION, value);
    }

    @Override
    public String getLongueurMe() {
        realm.checkIfValid();
        // Both lengths are STRING columns, so any number text is kept as written and no conversion
        // happens between the metre and foot values.
        return row.getString(INDEX_LONGUEURME);
    }

    @Override
    public void setLongueurMe(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LONGUEURME, value);
    }

    @Override
    public String getLongueurFt() {
        realm.checkIfValid();
        return row.getString(INDEX_LONGUEURFT);
    }

    @Override
    public void setLongueurFt(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LONGUEURFT, value);
    }

    @Override
    public double getDiametre() {
        realm.checkIfValid();
        // diametre is the only DOUBLE column, which is why it uses getDouble where the four charge
        // fields use getLong.
        return row.getDouble(INDEX_DIAMETRE);
    }

    @Override
    public void setDiametre(double value) {
        realm.checkIfValid();
        // Stores the double as given; no rounding or range check happens on this path.
        row.setDouble(INDEX_DIAMETRE, value);
    }

    @Override
    public int getChargeDeTravailDan() {
        realm.checkIfValid();
        // The column holds a 64-bit long and the cast keeps its low 32 bits. Values written
        // through the int setter always survive the round trip, but a stored 4294967297 would read
        // back as 1.
        return (int) row.getLong(INDEX_CHARGEDETRAVAILDAN);
    }

    @Override
    public void setChargeDeTravailDan(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int value, negative ones included, is stored
        // exactly.
        row.setLong(INDEX_CHARGEDETRAVAILDAN, value);
    }

    @Override
    public int getChargeDeTravailLbf() {
        realm.checkIfValid();
        // Same long-to-int narrowing as the other charge getters. Its setter only ever writes int
        // values, so these never change on the way back.
        return (int) row.getLong(INDEX_CHARGEDETRAVAILLBF);
    }

    @Override
    public void setChargeDeTravailLbf(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_CHARGEDETRAVAILLBF, value);
    }

    @Override
    public int getChargeDeRuptureDan() {
        realm.checkIfValid();
        // The rupture charges share the INTEGER column type and the narrowing cast of the working
        // charges.
        return (int) row.getLong(INDEX_CHARGEDERUPTUREDAN);
    }

    @Override
    public void setChargeDeRuptureDan(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_CHARGEDERUPTUREDAN, value);
    }

    @Override
    public int getChargeDeRuptureLbf() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_CHARGEDERUPTURELBF);
    }

    @Override
    public void setChargeDeRuptureLbf(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_CHARGEDERUPTURELBF, value);
    }

    @Override
    public String getVisuel() {
        realm.checkIfValid();
        return row.getString(INDEX_VISUEL);
    }

    @Override
    public void setVisuel(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VISUEL, value);
    }

    @Override
    public String getUrl() {
        realm.checkIfValid();
        // url is an ordinary STRING column; nothing here checks its format.
        return row.getString(INDEX_URL);
    }

    @Override
    public void setUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_URL, value);
    }

    @Override
    public String getUtilisationFR() {
        realm.checkIfValid();
        // The FR and EN groups have the same four string properties each, in separate columns, so
        // a value set in one language never appears in the other.
        return row.getString(INDEX_UTILISATIONFR);
    }

    @Override
    public void setUtilisationFR(String value) {
        realm.checkIfValid();
        row.setString(INDEX_UTILISATIONFR, value);
    }

    @Override
    public String getCableFR() {
        realm.checkIfValid();
        return row.getString(INDEX_CABLEFR);
    }

    @Override
    public void setCableFR(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CABLEFR, value);
    }

    @Override
    public String getAmeFR() {
        realm.checkIfValid();
        return row.getString(INDEX_AMEFR);
    }

    @Override
    public void setAmeFR(String value) {
        realm.checkIfValid();
        row.setString(INDEX_AMEFR, value);
    }

    @Override
    public String getGaineFR() {
        realm.checkIfValid();
        return row.getString(INDEX_GAINEFR);
    }

    @Override
    public void setGaineFR(String value) {
        realm.checkIfValid();
        row.setString(INDEX_GAINEFR, value);
    }

    @Override
    public String getUtilisationEN() {
        realm.checkIfValid();
        return row.getString(INDEX_UTILISATIONEN);
    }

    @Override
    public void setUtilisationEN(String value) {
        realm.checkIfValid();
        row.setString(INDEX_UTILISATIONEN, value);
    }

    @Override
    public String getCableEN() {
        realm.checkIfValid();
        return row.getString(INDEX_CABLEEN);
    }

    @Override
    public void setCableEN(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CABLEEN, value);
    }

    @Override
    public String getAmeEN() {
        realm.checkIfValid();
        // Like every accessor here, this depends on INDEX_AMEEN having been set by validateTable
        // for the table the row belongs to.
        return row.getString(INDEX_AMEEN);
    }

    @Override
    public void setAmeEN(String value) {
        realm.checkIfValid();
        row.setString(INDEX_AMEEN, value);
    }

    @Override
    public String getGaineEN() {
        realm.checkIfValid();
        return row.getString(INDEX_GAINEEN);
    }

    @Override
    public void setGaineEN(String value) {
        realm.checkIfValid();
        row.setString(INDEX_GAINEEN, value);
    }

    /**
     * Only creates columns when class_Produit does not exist yet. An existing table is returned as
     * it is, with no check of its columns, so finding a mismatch is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Produit")) {
            // Inside this branch the table is absent, so the table returned here starts with no
            // columns and receives them in FIELD_NAMES order below.
            Table table = transaction.getTable("class_Produit");
            table.addColumn(ColumnType.STRING, "itemNo");
            table.addColumn(ColumnType.STRING, "typeDeProduit");
            table.addColumn(ColumnType.STRING, "typeDeBateau");
            table.addColumn(ColumnType.STRING, "nomDuProduit");
            table.addColumn(ColumnType.STRING, "programmeDeNavigation");
            table.addColumn(ColumnType.STRING, "longueurMe");
            table.addColumn(ColumnType.STRING, "longueurFt");
            // Column types must match what validateTable expects: STRING for text, DOUBLE for
            // diametre and INTEGER for the four charge fields.
            table.addColumn(ColumnType.DOUBLE, "diametre");
            table.addColumn(ColumnType.INTEGER, "chargeDeTravailDan");
            table.addColumn(ColumnType.INTEGER, "chargeDeTravailLbf");
            table.addColumn(ColumnType.INTEGER, "chargeDeRuptureDan");
            table.addColumn(ColumnType.INTEGER, "chargeDeRuptureLbf");
            table.addColumn(ColumnType.STRING, "visuel");
            table.addColumn(ColumnType.STRING, "url");
            table.addColumn(ColumnType.STRING, "utilisationFR");
            table.addColumn(ColumnType.STRING, "cableFR");
            table.addColumn(ColumnType.STRING, "ameFR");
            table.addColumn(ColumnType.STRING, "gaineFR");
            table.addColumn(ColumnType.STRING, "utilisationEN");
            table.addColumn(ColumnType.STRING, "cableEN");
            table.addColumn(ColumnType.STRING, "ameEN");
            table.addColumn(ColumnType.STRING, "gaineEN");
            // validateTable later requires both a search index and the primary-key setting on
            // itemNo. Dropping either of these two lines would make a newly created table fail
            // validation.
            table.addSearchIndex(table.getColumnIndex("itemNo"));
            table.setPrimaryKey("itemNo");
            return table;
        }
        // A second call after creation takes this path and returns the same table without adding
        // columns again.
        return transaction.getTable("class_Produit");
    }

    /**
     * Checks run in this order: the table exists, it has exactly 22 columns, every listed name
     * resolves, itemNo is a string primary key with a search index, and each other column has its
     * expected type. Any mismatch throws RealmMigrationNeededException carrying the realm path.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Produit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Produit class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Produit");
        // An exact count is required, so a table with 23 columns fails here even if all 22
        // expected names are present.
        if(table.getColumnCount() != 22) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 22 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Records name-to-type pairs for columns 0 through 21. Since the count was just checked to
        // be 22, this covers every column.
        for(long i=0; i<22; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Rebuilt on each call, so getColumnIndices always reflects the table validated most
        // recently.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for an unknown name. For example, a table whose column is
            // called "diameter" stops here with the message for 'diametre'.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Produit");
            }
            columnIndices.put(fieldName, index);
        }
        // The static positions are assigned before any type check below runs. If a type check
        // later throws, they already hold this table's positions.
        INDEX_ITEMNO = table.getColumnIndex("itemNo");
        INDEX_TYPEDEPRODUIT = table.getColumnIndex("typeDeProduit");
        INDEX_TYPEDEBATEAU = table.getColumnIndex("typeDeBateau");
        INDEX_NOMDUPRODUIT = table.getColumnIndex("nomDuProduit");
        INDEX_PROGRAMMEDENAVIGATION = table.getColumnIndex("programmeDeNavigation");
        INDEX_LONGUEURME = table.getColumnIndex("longueurMe");
        INDEX_LONGUEURFT = table.getColumnIndex("longueurFt");
        INDEX_DIAMETRE = table.getColumnIndex("diametre");
        INDEX_CHARGEDETRAVAILDAN = table.getColumnIndex("chargeDeTravailDan");
        INDEX_CHARGEDETRAVAILLBF = table.getColumnIndex("chargeDeTravailLbf");
        INDEX_CHARGEDERUPTUREDAN = table.getColumnIndex("chargeDeRuptureDan");
        INDEX_CHARGEDERUPTURELBF = table.getColumnIndex("chargeDeRuptureLbf");
        INDEX_VISUEL = table.getColumnIndex("visuel");
        INDEX_URL = table.getColumnIndex("url");
        INDEX_UTILISATIONFR = table.getColumnIndex("utilisationFR");
        INDEX_CABLEFR = table.getColumnIndex("cableFR");
        INDEX_AMEFR = table.getColumnIndex("ameFR");
        INDEX_GAINEFR = table.getColumnIndex("gaineFR");
        INDEX_UTILISATIONEN = table.getColumnIndex("utilisationEN");
        INDEX_CABLEEN = table.getColumnIndex("cableEN");
        INDEX_AMEEN = table.getColumnIndex("ameEN");
        INDEX_GAINEEN = table.getColumnIndex("gaineEN");

        if (!columnTypes.containsKey("itemNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'itemNo'");
        } else if (columnTypes.get("itemNo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'itemNo'");
        }
        // getPrimaryKey yields a column position, so the test passes only when the primary key is
        // on the very column that holds itemNo.
        if (table.getPrimaryKey() != table.getColumnIndex("itemNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'itemNo'");
        }
        // The search index on itemNo is required here, matching the addSearchIndex call in
        // initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("itemNo"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'itemNo'");
        }
        if (!columnTypes.containsKey("typeDeProduit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeDeProduit'");
        } else if (columnTypes.get("typeDeProduit") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeDeProduit'");
        }
        if (!columnTypes.containsKey("typeDeBateau")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeDeBateau'");
        } else if (columnTypes.get("typeDeBateau") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeDeBateau'");
        }
        if (!columnTypes.containsKey("nomDuProduit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nomDuProduit'");
        } else if (columnTypes.get("nomDuProduit") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nomDuProduit'");
        }
        if (!columnTypes.containsKey("programmeDeNavigation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'programmeDeNavigation'");
        } else if (columnTypes.get("programmeDeNavigation") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'programmeDeNavigation'");
        }
        if (!columnTypes.containsKey("longueurMe")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'longueurMe'");
        } else if (columnTypes.get("longueurMe") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'longueurMe'");
        }
        if (!columnTypes.containsKey("longueurFt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'longueurFt'");
        } else if (columnTypes.get("longueurFt") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'longueurFt'");
        }
        if (!columnTypes.containsKey("diametre")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'diametre'");
        } else if (columnTypes.get("diametre") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'diametre'");
        }
        if (!columnTypes.containsKey("chargeDeTravailDan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chargeDeTravailDan'");
        } else if (columnTypes.get("chargeDeTravailDan") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'chargeDeTravailDan'");
        }
        if (!columnTypes.containsKey("chargeDeTravailLbf")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chargeDeTravailLbf'");
        } else if (columnTypes.get("chargeDeTravailLbf") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'chargeDeTravailLbf'");
        }
        if (!columnTypes.containsKey("chargeDeRuptureDan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chargeDeRuptureDan'");
        } else if (columnTypes.get("chargeDeRuptureDan") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'chargeDeRuptureDan'");
        }
        if (!columnTypes.containsKey("chargeDeRuptureLbf")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chargeDeRuptureLbf'");
        } else if (columnTypes.get("chargeDeRuptureLbf") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'chargeDeRuptureLbf'");
        }
        if (!columnTypes.containsKey("visuel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'visuel'");
        } else if (columnTypes.get("visuel") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'visuel'");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url'");
        } else if (columnTypes.get("url") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url'");
        }
        if (!columnTypes.containsKey("utilisationFR")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'utilisationFR'");
        } else if (columnTypes.get("utilisationFR") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'utilisationFR'");
        }
        if (!columnTypes.containsKey("cableFR")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cableFR'");
        } else if (columnTypes.get("cableFR") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cableFR'");
        }
        if (!columnTypes.containsKey("ameFR")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ameFR'");
        } else if (columnTypes.get("ameFR") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ameFR'");
        }
        if (!columnTypes.containsKey("gaineFR")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gaineFR'");
        } else if (columnTypes.get("gaineFR") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'gaineFR'");
        }
        if (!columnTypes.containsKey("utilisationEN")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'utilisationEN'");
        } else if (columnTypes.get("utilisationEN") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'utilisationEN'");
        }
        if (!columnTypes.containsKey("cableEN")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cableEN'");
        } else if (columnTypes.get("cableEN") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cableEN'");
        }
        if (!columnTypes.containsKey("ameEN")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ameEN'");
        } else if (columnTypes.get("ameEN") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ameEN'");
        }
        if (!columnTypes.containsKey("gaineEN")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gaineEN'");
        } else if (columnTypes.get("gaineEN") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'gaineEN'");
        }
    }

    /**
     * This literal also appears in initTable and validateTable, so renaming the table means
     * changing all three places.
     */
    public static String getTableName() {
        return "class_Produit";
    }

    /**
     * Returns the shared read-only list rather than a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null if validateTable has not run yet; otherwise it returns the map that call built.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * When update is true and itemNo holds a non-null value, the row with that key is reused;
     * otherwise a new row is created. Then each key found in the JSON is written onto the object,
     * and keys missing from the JSON leave their columns as they were.
     */
    public static cmsb.cmsbcalculs.classes.Produit createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        cmsb.cmsbcalculs.classes.Produit obj = null;
        if (update) {
            Table table = realm.getTable(cmsb.cmsbcalculs.classes.Produit.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a missing key and for an explicit null, so in
            // either case no lookup happens and a new object is created below.
            if (!json.isNull("itemNo")) {
                // findFirstString returns -1 when no row holds that itemNo.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("itemNo"));
                if (rowIndex != -1) {
                    // The proxy is bound straight to the existing row, so the updates below
                    // overwrite that row instead of adding one.
                    obj = new ProduitRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Reached when update is false, when itemNo is missing or null, or when no row
            // matches.
            obj = realm.createObject(cmsb.cmsbcalculs.classes.Produit.class);
        }
        // For string fields, a missing key leaves the field unchanged and a JSON null stores "".
        // Any other value is read with getString, which turns a number such as 12 into the text
        // "12".
        if (json.has("itemNo")) {
            if (json.isNull("itemNo")) {
                // A JSON null primary key is stored as "", never as null.
                obj.setItemNo("");
            } else {
                obj.setItemNo(json.getString("itemNo"));
            }
        }
        if (json.has("typeDeProduit")) {
            if (json.isNull("typeDeProduit")) {
                obj.setTypeDeProduit("");
            } else {
                obj.setTypeDeProduit(json.getString("typeDeProduit"));
            }
        }
        if (json.has("typeDeBateau")) {
            if (json.isNull("typeDeBateau")) {
                obj.setTypeDeBateau("");
            } else {
                obj.setTypeDeBateau(json.getString("typeDeBateau"));
            }
        }
        if (json.has("nomDuProduit")) {
            if (json.isNull("nomDuProduit")) {
                obj.setNomDuProduit("");
            } else {
                obj.setNomDuProduit(json.getString("nomDuProduit"));
            }
        }
        if (json.has("programmeDeNavigation")) {
            if (json.isNull("programmeDeNavigation")) {
                obj.setProgrammeDeNavigation("");
            } else {
                obj.setProgrammeDeNavigation(json.getString("programmeDeNavigation"));
            }
        }
        if (json.has("longueurMe")) {
            if (json.isNull("longueurMe")) {
                obj.setLongueurMe("");
            } else {
                obj.setLongueurMe(json.getString("longueurMe"));
            }
        }
        if (json.has("longueurFt")) {
            if (json.isNull("longueurFt")) {
                obj.setLongueurFt("");
            } else {
                obj.setLongueurFt(json.getString("longueurFt"));
            }
        }
        // Because isNull also covers a missing key, number fields are only written when a non-null
        // value is present. getDouble throws JSONException when the value cannot be read as a
        // number.
        if (!json.isNull("diametre")) {
            obj.setDiametre(json.getDouble("diametre"));
        }
        if (!json.isNull("chargeDeTravailDan")) {
            // getInt drops the fraction of a decimal value, so 12.7 is stored as 12.
            obj.setChargeDeTravailDan(json.getInt("chargeDeTravailDan"));
        }
        if (!json.isNull("chargeDeTravailLbf")) {
            obj.setChargeDeTravailLbf(json.getInt("chargeDeTravailLbf"));
        }
        if (!json.isNull("chargeDeRuptureDan")) {
            obj.setChargeDeRuptureDan(json.getInt("chargeDeRuptureDan"));
        }
        if (!json.isNull("chargeDeRuptureLbf")) {
            obj.setChargeDeRuptureLbf(json.getInt("chargeDeRuptureLbf"));
        }
        if (json.has("visuel")) {
            if (json.isNull("visuel")) {
                obj.setVisuel("");
            } else {
                obj.setVisuel(json.getString("visuel"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.setUrl("");
            } else {
                obj.setUrl(json.getString("url"));
            }
        }
        if (json.has("utilisationFR")) {
            if (json.isNull("utilisationFR")) {
                obj.setUtilisationFR("");
            } else {
                obj.setUtilisationFR(json.getString("utilisationFR"));
            }
        }
        if (json.has("cableFR")) {
            if (json.isNull("cableFR")) {
                obj.setCableFR("");
            } else {
                obj.setCableFR(json.getString("cableFR"));
            }
        }
        if (json.has("ameFR")) {
            if (json.isNull("ameFR")) {
                obj.setAmeFR("");
            } else {
                obj.setAmeFR(json.getString("ameFR"));
            }
        }
        if (json.has("gaineFR")) {
            if (json.isNull("gaineFR")) {
                obj.setGaineFR("");
            } else {
                obj.setGaineFR(json.getString("gaineFR"));
            }
        }
        if (json.has("utilisationEN")) {
            if (json.isNull("utilisationEN")) {
                obj.setUtilisationEN("");
            } else {
                obj.setUtilisationEN(json.getString("utilisationEN"));
            }
        }
        if (json.has("cableEN")) {
            if (json.isNull("cableEN")) {
                obj.setCableEN("");
            } else {
                obj.setCableEN(json.getString("cableEN"));
            }
        }
        if (json.has("ameEN")) {
            if (json.isNull("ameEN")) {
                obj.setAmeEN("");
            } else {
                obj.setAmeEN(json.getString("ameEN"));
            }
        }
        if (json.has("gaineEN")) {
            if (json.isNull("gaineEN")) {
                obj.setGaineEN("");
            } else {
                obj.setGaineEN(json.getString("gaineEN"));
            }
        }
        // The returned object is either the existing row's proxy or the newly created object,
        // already holding every field that was present in the JSON.
        return obj;
    }

    /**
     * Unlike the JSONObject path, this always adds a new row and never looks up an existing
     * itemNo. It reads one name-value pair at a time until the object closes.
     */
    public static cmsb.cmsbcalculs.classes.Produit createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        cmsb.cmsbcalculs.classes.Produit obj = realm.createObject(cmsb.cmsbcalculs.classes.Produit.class);
        // The reader must be positioned at the start of a JSON object; the loop then runs once for
        // each name in it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("itemNo")) {
                // A null value still has to be consumed with skipValue; otherwise the next
                // nextName call would find the null token where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setItemNo("");
                    reader.skipValue();
                } else {
                    // nextString also accepts a number token and returns its text, so an itemNo
                    // written as 42 is stored as "42".
                    obj.setItemNo(reader.nextString());
                }
            } else if (name.equals("typeDeProduit")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTypeDeProduit("");
                    reader.skipValue();
                } else {
                    obj.setTypeDeProduit(reader.nextString());
                }
            } else if (name.equals("typeDeBateau")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTypeDeBateau("");
                    reader.skipValue();
                } else {
                    obj.setTypeDeBateau(reader.nextString());
                }
            } else if (name.equals("nomDuProduit")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setNomDuProduit("");
                    reader.skipValue();
                } else {
                    obj.setNomDuProduit(reader.nextString());
                }
            } else if (name.equals("programmeDeNavigation")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProgrammeDeNavigation("");
                    reader.skipValue();
                } else {
                    obj.setProgrammeDeNavigation(reader.nextString());
                }
            } else if (name.equals("longueurMe")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLongueurMe("");
                    reader.skipValue();
                } else {
                    obj.setLongueurMe(reader.nextString());
                }
            } else if (name.equals("longueurFt")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLongueurFt("");
                    reader.skipValue();
                } else {
                    obj.setLongueurFt(reader.nextString());
                }
            } else if (name.equals("diametre")) {
                // A null number is consumed and ignored, leaving the column as it is, which
                // matches the isNull rule in the JSONObject path.
                if (reader.peek() != JsonToken.NULL) {
                    obj.setDiametre(reader.nextDouble());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("chargeDeTravailDan")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException unless the value fits an int exactly:
                    // 12.0 gives 12 while 12.7 fails. This differs from the truncation done by
                    // getInt on the JSONObject path.
                    obj.setChargeDeTravailDan(reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("chargeDeTravailLbf")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setChargeDeTravailLbf(reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("chargeDeRuptureDan")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setChargeDeRuptureDan(reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("chargeDeRuptureLbf")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setChargeDeRuptureLbf(reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("visuel")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setVisuel("");
                    reader.skipValue();
                } else {
                    obj.setVisuel(reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUrl("");
                    reader.skipValue();
                } else {
                    obj.setUrl(reader.nextString());
                }
            } else if (name.equals("utilisationFR")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUtilisationFR("");
                    reader.skipValue();
                } else {
                    obj.setUtilisationFR(reader.nextString());
                }
            } else if (name.equals("cableFR")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCableFR("");
                    reader.skipValue();
                } else {
                    obj.setCableFR(reader.nextString());
                }
            } else if (name.equals("ameFR")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAmeFR("");
                    reader.skipValue();
                } else {
                    obj.setAmeFR(reader.nextString());
                }
            } else if (name.equals("gaineFR")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setGaineFR("");
                    reader.skipValue();
                } else {
                    obj.setGaineFR(reader.nextString());
                }
            } else if (name.equals("utilisationEN")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUtilisationEN("");
                    reader.skipValue();
                } else {
                    obj.setUtilisationEN(reader.nextString());
                }
            } else if (name.equals("cableEN")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCableEN("");
                    reader.skipValue();
                } else {
                    obj.setCableEN(reader.nextString());
                }
            } else if (name.equals("ameEN")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAmeEN("");
                    reader.skipValue();
                } else {
                    obj.setAmeEN(reader.nextString());
                }
            } else if (name.equals("gaineEN")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setGaineEN("");
                    reader.skipValue();
                } else {
                    obj.setGaineEN(reader.nextString());
                }
            } else {
                // Names that are not Produit fields are skipped along with their whole value,
                // nested objects and arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself if it already belongs to a realm with the same path. Otherwise,
     * when update is true, it looks for a row with the same itemNo: a match is overwritten by
     * update, and no match falls through to copy.
     */
    public static cmsb.cmsbcalculs.classes.Produit copyOrUpdate(Realm realm, cmsb.cmsbcalculs.classes.Produit object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Realms are compared by file path, so an object from a different realm file is copied
        // rather than returned.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        cmsb.cmsbcalculs.classes.Produit realmObject = null;
        boolean canUpdate = update;
        if(canUpdate) {
            Table table = realm.getTable(cmsb.cmsbcalculs.classes.Produit.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null key is rejected only when update is requested. Without update, this check is
            // skipped and copy runs with the null key.
            if (object.getItemNo() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getItemNo());
            if (rowIndex != -1) {
                realmObject = new ProduitRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is recorded against the found proxy before any field is
                // written.
                cache.put(object, (RealmObjectProxy)realmObject);
            } else {
                // No row has this key, so the object is inserted by copy, which still receives the
                // original update flag.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row with the source's itemNo as its key, records the pair in the cache, then
     * copies every field. Each null string becomes "", so the result holds no null strings.
     */
    public static cmsb.cmsbcalculs.classes.Produit copy(Realm realm, cmsb.cmsbcalculs.classes.Produit newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        cmsb.cmsbcalculs.classes.Produit realmObject = realm.createObject(cmsb.cmsbcalculs.classes.Produit.class, newObject.getItemNo());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // itemNo is written again after creation, with the same null-to-empty rule as the other
        // strings.
        realmObject.setItemNo(newObject.getItemNo()!=null ? newObject.getItemNo() : "");
        realmObject.setTypeDeProduit(newObject.getTypeDeProduit()!=null ? newObject.getTypeDeProduit() : "");
        realmObject.setTypeDeBateau(newObject.getTypeDeBateau()!=null ? newObject.getTypeDeBateau() : "");
        realmObject.setNomDuProduit(newObject.getNomDuProduit()!=null ? newObject.getNomDuProduit() : "");
        realmObject.setProgrammeDeNavigation(newObject.getProgrammeDeNavigation()!=null ? newObject.getProgrammeDeNavigation() : "");
        realmObject.setLongueurMe(newObject.getLongueurMe()!=null ? newObject.getLongueurMe() : "");
        realmObject.setLongueurFt(newObject.getLongueurFt()!=null ? newObject.getLongueurFt() : "");
        // Primitive fields cannot be null, so they are copied directly with no default.
        realmObject.setDiametre(newObject.getDiametre());
        realmObject.setChargeDeTravailDan(newObject.getChargeDeTravailDan());
        realmObject.setChargeDeTravailLbf(newObject.getChargeDeTravailLbf());
        realmObject.setChargeDeRuptureDan(newObject.getChargeDeRuptureDan());
        realmObject.setChargeDeRuptureLbf(newObject.getChargeDeRuptureLbf());
        realmObject.setVisuel(newObject.getVisuel()!=null ? newObject.getVisuel() : "");
        realmObject.setUrl(newObject.getUrl()!=null ? newObject.getUrl() : "");
        realmObject.setUtilisationFR(newObject.getUtilisationFR()!=null ? newObject.getUtilisationFR() : "");
        realmObject.setCableFR(newObject.getCableFR()!=null ? newObject.getCableFR() : "");
        realmObject.setAmeFR(newObject.getAmeFR()!=null ? newObject.getAmeFR() : "");
        realmObject.setGaineFR(newObject.getGaineFR()!=null ? newObject.getGaineFR() : "");
        realmObject.setUtilisationEN(newObject.getUtilisationEN()!=null ? newObject.getUtilisationEN() : "");
        realmObject.setCableEN(newObject.getCableEN()!=null ? newObject.getCableEN() : "");
        realmObject.setAmeEN(newObject.getAmeEN()!=null ? newObject.getAmeEN() : "");
        realmObject.setGaineEN(newObject.getGaineEN()!=null ? newObject.getGaineEN() : "");
        return realmObject;
    }

    /**
     * Every field except itemNo is overwritten. itemNo is left alone because the row was found by
     * that very value.
     */
    static cmsb.cmsbcalculs.classes.Produit update(Realm realm, cmsb.cmsbcalculs.classes.Produit realmObject, cmsb.cmsbcalculs.classes.Produit newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setTypeDeProduit(newObject.getTypeDeProduit()!=null ? newObject.getTypeDeProduit() : "");
        realmObject.setTypeDeBateau(newObject.getTypeDeBateau()!=null ? newObject.getTypeDeBateau() : "");
        realmObject.setNomDuProduit(newObject.getNomDuProduit()!=null ? newObject.getNomDuProduit() : "");
        realmObject.setProgrammeDeNavigation(newObject.getProgrammeDeNavigation()!=null ? newObject.getProgrammeDeNavigation() : "");
        realmObject.setLongueurMe(newObject.getLongueurMe()!=null ? newObject.getLongueurMe() : "");
        realmObject.setLongueurFt(newObject.getLongueurFt()!=null ? newObject.getLongueurFt() : "");
        // As in copy, numbers are copied directly and null strings become "", so updating with a
        // sparse object clears its missing text fields to "".
        realmObject.setDiametre(newObject.getDiametre());
        realmObject.setChargeDeTravailDan(newObject.getChargeDeTravailDan());
        realmObject.setChargeDeTravailLbf(newObject.getChargeDeTravailLbf());
        realmObject.setChargeDeRuptureDan(newObject.getChargeDeRuptureDan());
        realmObject.setChargeDeRuptureLbf(newObject.getChargeDeRuptureLbf());
        realmObject.setVisuel(newObject.getVisuel()!=null ? newObject.getVisuel() : "");
        realmObject.setUrl(newObject.getUrl()!=null ? newObject.getUrl() : "");
        realmObject.setUtilisationFR(newObject.getUtilisationFR()!=null ? newObject.getUtilisationFR() : "");
        realmObject.setCableFR(newObject.getCableFR()!=null ? newObject.getCableFR() : "");
        realmObject.setAmeFR(newObject.getAmeFR()!=null ? newObject.getAmeFR() : "");
        realmObject.setGaineFR(newObject.getGaineFR()!=null ? newObject.getGaineFR() : "");
        realmObject.setUtilisationEN(newObject.getUtilisationEN()!=null ? newObject.getUtilisationEN() : "");
        realmObject.setCableEN(newObject.getCableEN()!=null ? newObject.getCableEN() : "");
        realmObject.setAmeEN(newObject.getAmeEN()!=null ? newObject.getAmeEN() : "");
        realmObject.setGaineEN(newObject.getGaineEN()!=null ? newObject.getGaineEN() : "");
        // Returns the same proxy it received, now holding the new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that a detached or closed object prints a fixed text instead of
        // reaching the getters below.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like "Produit = [{itemNo:A1},{typeDeProduit:X},...]", with fields in
        // FIELD_NAMES order, separated by commas and with no trailing comma.
        StringBuilder stringBuilder = new StringBuilder("Produit = [");
        stringBuilder.append("{itemNo:");
        stringBuilder.append(getItemNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeDeProduit:");
        stringBuilder.append(getTypeDeProduit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeDeBateau:");
        stringBuilder.append(getTypeDeBateau());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomDuProduit:");
        stringBuilder.append(getNomDuProduit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{programmeDeNavigation:");
        stringBuilder.append(getProgrammeDeNavigation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longueurMe:");
        stringBuilder.append(getLongueurMe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longueurFt:");
        stringBuilder.append(getLongueurFt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diametre:");
        // The double is appended in Java's standard form, so a diameter of 8 prints as 8.0.
        stringBuilder.append(getDiametre());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargeDeTravailDan:");
        stringBuilder.append(getChargeDeTravailDan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargeDeTravailLbf:");
        stringBuilder.append(getChargeDeTravailLbf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargeDeRuptureDan:");
        stringBuilder.append(getChargeDeRuptureDan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargeDeRuptureLbf:");
        stringBuilder.append(getChargeDeRuptureLbf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visuel:");
        stringBuilder.append(getVisuel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{utilisationFR:");
        stringBuilder.append(getUtilisationFR());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cableFR:");
        stringBuilder.append(getCableFR());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ameFR:");
        stringBuilder.append(getAmeFR());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gaineFR:");
        stringBuilder.append(getGaineFR());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{utilisationEN:");
        stringBuilder.append(getUtilisationEN());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cableEN:");
        stringBuilder.append(getCableEN());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ameEN:");
        stringBuilder.append(getAmeEN());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gaineEN:");
        stringBuilder.append(getGaineEN());
        stringBuilder.append("}");
        // Closes the list after gaineEN, the last field, with no trailing comma before it.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built only from where the row lives, not from its contents, so changing a
        // field through a setter never changes it.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17/31 scheme: each part is added after multiplying the running total by
        // 31, and a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds a long into an int. For a row index of 5 the upper half
        // is 0, so 5 is added as it is.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means an unmanaged Produit never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        ProduitRealmProxy aProduit = (ProduitRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aProduit.realm.getPath();
        // A null-safe path comparison: two null paths count as equal, and a null path is never
        // equal to a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProduit.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are matched by index within the same realm and table. Two rows holding identical
        // values are still unequal.
        if (row.getIndex() != aProduit.row.getIndex()) return false;

        return true;
    }

}

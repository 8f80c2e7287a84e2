/*
 * Holds one branch-office record as seven string fields plus the int estado, and converts it to
 * and from a map keyed by the field names. The map constructor reads the same eight keys that
 * toMap writes, so a map from toMap rebuilds the same field values. Every field has a getter and a
 * setter. The no-argument constructor leaves the strings null and estado 0.
 */
package app.model.dto;

import d.c.d.m.h_2;

import java.util.HashMap;
import java.util.Map;

@h_2
public class BranchOffice {
    public String id;
    public String filial;
    /**
     * The key "laitud" matches this field name exactly in both map methods, so a rename must
     * change both.
     */
    public String laitud;
    public String longitud;
    public String whatsapp;
    public String direccion;
    public String telefono;
    public int estado;

    public BranchOffice() {
    }

    public BranchOffice(String id, String filial, String laitud, String longitud, String whatsapp, String direccion, String telefono, int estado) {
        this.id = id;
        this.filial = filial;
        this.laitud = laitud;
        this.longitud = longitud;
        this.whatsapp = whatsapp;
        this.direccion = direccion;
        this.telefono = telefono;
        this.estado = estado;
    }

    /**
     * Each value is cast directly. A non-String under a string key, or a non-Integer under
     * "estado", throws ClassCastException. A missing "estado" throws NullPointerException on
     * unboxing, while a missing string key just leaves that field null.
     */
    public BranchOffice(Map<String, Object> map) {
        this.id = (String) map.get("id");
        this.filial = (String) map.get("filial");
        this.laitud = (String) map.get("laitud");
        this.longitud = (String) map.get("longitud");
        this.whatsapp = (String) map.get("whatsapp");
        this.direccion = (String) map.get("direccion");
        this.telefono = (String) map.get("telefono");
        this.estado = (int) map.get("estado");
    }

    public String getDireccion() {
        return direccion;
    }

    public int getEstado() {
        return estado;
    }

    public String getFilial() {
        return filial;
    }

    public String getId() {
        return id;
    }

    public String getLaitud() {
        return laitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLaitud(String laitud) {
        this.laitud = laitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    /**
     * estado is boxed to Integer, which is what the map constructor's (int) cast expects, and null
     * strings are stored as null entries.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("filial", filial);
        map.put("laitud", laitud);
        map.put("longitud", longitud);
        map.put("whatsapp", whatsapp);
        map.put("direccion", direccion);
        map.put("telefono", telefono);
        map.put("estado", estado);
        return map;
    }
}

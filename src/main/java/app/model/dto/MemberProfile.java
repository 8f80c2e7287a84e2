/*
 * Holds one member-profile record as eight string fields plus the int flag, and converts it to and
 * from a map keyed by the field names. The map constructor reads the same nine keys that toMap
 * writes, so a map from toMap rebuilds the same values. All nine fields have getters, but only id
 * and ipaddress have setters. The other fields are set through a constructor or directly through
 * the public fields.
 */
package app.model.dto;

import d.c.d.m.h_2;

import java.util.HashMap;
import java.util.Map;

@h_2
public class MemberProfile {

    public String id;
    public String fechareg;
    public String idcarnet;
    public String apellidos;
    public String nombres;
    public String urlfoto;
    public String idtokendevice;
    public String ipaddress;
    public int flag;

    public MemberProfile() {
    }

    public MemberProfile(String id, String fechareg, String idcarnet, String apellidos, String nombres, String urlfoto, String idtokendevice, String ipaddress, int flag) {
        this.id = id;
        this.fechareg = fechareg;
        this.idcarnet = idcarnet;
        this.apellidos = apellidos;
        this.nombres = nombres;
        this.urlfoto = urlfoto;
        this.idtokendevice = idtokendevice;
        this.ipaddress = ipaddress;
        this.flag = flag;
    }

    /**
     * Values are cast directly. A non-String under a string key, or a non-Integer under "flag",
     * throws ClassCastException. A missing "flag" throws NullPointerException on unboxing, while a
     * missing string key leaves that field null.
     */
    public MemberProfile(Map<String, Object> map) {
        this.id = (String) map.get("id");
        this.fechareg = (String) map.get("fechareg");
        this.idcarnet = (String) map.get("idcarnet");
        this.apellidos = (String) map.get("apellidos");
        this.nombres = (String) map.get("nombres");
        this.urlfoto = (String) map.get("urlfoto");
        this.idtokendevice = (String) map.get("idtokendevice");
        this.ipaddress = (String) map.get("ipaddress");
        this.flag = (int) map.get("flag");
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getFechareg() {
        return fechareg;
    }

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getIdcarnet() {
        return idcarnet;
    }

    public String getIdtokendevice() {
        return idtokendevice;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getNombres() {
        return nombres;
    }

    public String getUrlfoto() {
        return urlfoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    /**
     * flag is boxed to Integer, matching the (int) cast in the map constructor, and null fields
     * become null entries.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("fechareg", fechareg);
        map.put("idcarnet", idcarnet);
        map.put("apellidos", apellidos);
        map.put("nombres", nombres);
        map.put("urlfoto", urlfoto);
        map.put("idtokendevice", idtokendevice);
        map.put("ipaddress", ipaddress);
        map.put("flag", flag);
        return map;
    }
}

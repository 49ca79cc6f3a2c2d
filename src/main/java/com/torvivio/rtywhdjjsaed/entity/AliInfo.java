/*
 * Holds a url and a status string; toString prints both under the label ReportInfo.
 */
package com.torvivio.rtywhdjjsaed.entity;

public class AliInfo {
    public String url;
    public String status;

    @Override
    public String toString() {
        return "ReportInfo{"+"url='" + url+'\''+", status='"+status+'\''+'}';
    }

}

/*
 * Adds a single knowledgeHref string, read from the JSON key of the same name, to the inherited
 * SpecialResult fields.
 */
package com.dorronex.xblbook.bean;

public class ColdStarBean extends SpecialResult {
    private String knowledgeHref;

    public String getKnowledgeHref() {
        return knowledgeHref;
    }

    public void setKnowledgeHref(String knowledgeHref) {
        this.knowledgeHref = knowledgeHref;
    }
}

/*
 * Builds the same property names as BsiCaseFrameStep_, but qualified by one query alias. The
 * constructor computes every field once from that alias, and the fields never change afterwards.
 * With alias s, TABLE becomes "BsiCaseFrameStep AS s" and key becomes "s.key". Without an alias,
 * each value equals its unqualified constant. Use one instance per alias when a query names the
 * entity more than once.
 */
package com.drasavo.crm.server.core.processframe;

public class BsiCaseFrameStep_aliased
{
    public final String ALIAS;
    public final String TABLE;

    public final String caseFrameKey;
    public final String createUserKey;
    public final String endUserKey;

    public final String evtCreate;
    public final String evtEnd;
    public final String evtStart;

    public final String formStateXml;
    public final String key;

    public final String responsibleTeamRoleUid;
    public final String responsibleTeamUid;
    public final String responsibleUid;
    public final String responsibleUserKey;

    public final String sortCode;

    public final String stepTemplateUid;
    public final String stepUid;

    public final String versionId;


    // Joins

    public final String joinCaseFrame;
    public final String joinCreatePerson;
    public final String joinCreateUser;
    public final String joinEndPerson;
    public final String joinEndUser;
    public final String joinResponsiblePerson;
    public final String joinResponsibleUser;

    /**
     * With no alias, ALIAS stays null and every name is left unqualified.
     */
    public BsiCaseFrameStep_aliased() {
        this(null);
    }

    public BsiCaseFrameStep_aliased(String alias) {
        // Example: alias "s" gives appendToName " AS s" and prependColName "s."; null gives empty
        // strings for both, so nothing is added.
        String appendToName = (alias != null) ? " AS "+ alias : "";
        String prependColName = (alias != null) ? alias + "." : "";

        ALIAS = alias;

        TABLE = "BsiCaseFrameStep"+appendToName;
        caseFrameKey = prependColName + "caseFrameKey";
        createUserKey = prependColName + "createUserKey";
        endUserKey = prependColName + "endUserKey";

        evtCreate = prependColName + "evtCreate";
        evtEnd = prependColName + "evtEnd";
        evtStart = prependColName + "evtStart";

        formStateXml = prependColName + "formStateXml";
        key = prependColName + "key";

        responsibleTeamRoleUid = prependColName + "responsibleTeamRoleUid";
        responsibleTeamUid = prependColName + "responsibleTeamUid";
        responsibleUid = prependColName + "responsibleUid";
        responsibleUserKey = prependColName + "responsibleUserKey";

        sortCode = prependColName + "sortCode";

        stepTemplateUid = prependColName + "stepTemplateUid";
        stepUid = prependColName + "stepUid";

        versionId = prependColName + "versionId";


        // Joins

        joinCaseFrame = prependColName + "joinCaseFrame";
        joinCreatePerson = prependColName + "joinCreatePerson";
        joinCreateUser = prependColName + "joinCreateUser";
        joinEndPerson = prependColName + "joinEndPerson";
        joinEndUser = prependColName + "joinEndUser";
        joinResponsiblePerson = prependColName + "joinResponsiblePerson";
        joinResponsibleUser = prependColName + "joinResponsibleUser";
    }

    /**
     * Returns TABLE, so concatenating the object into a query string inserts the entity name
     * together with its alias clause.
     */
    @Override
    public String toString() {
        return TABLE;
    }
}

/*
 * Holds the same entity and property names as BsiEmailAccount_, optionally qualified with a query
 * alias, so that several instances can name different aliases of the account entity in one query.
 */
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailAccount_aliased {
    /**
     * Null when the instance is built by the no-argument constructor.
     */
    public final String ALIAS;
    public final String TABLE;
    public final String checksum;
    public final String crashedFolder;
    public final String defaultAccount;
    public final String defaultTicket;
    public final String emailAddress;
    public final String emailSmtpKey;
    public final String fetchedfolder;
    public final String host;
    public final String inboxfolder;
    public final String key;
    public final String partitionUid;
    public final String password;
    public final String port;
    public final String processAsync;
    public final String processAsyncModeUid;
    public final String processedWithBsi;
    public final String sslProtocols;
    public final String sslRequired;
    public final String username;
    public final String versionId;
    public final String joinEmailSmtp;

    public BsiEmailAccount_aliased() {
        this(null);
    }

    public BsiEmailAccount_aliased(String alias) {
        // With alias "a", TABLE becomes "BsiEmailAccount AS a" and checksum becomes "a.checksum".
        // With a null alias nothing is added, and every field equals its BsiEmailAccount_
        // constant.
        String tableAlias = alias != null ? (" AS " + alias) : "";
        String attributePrefix = alias != null ? (alias + ".") : "";
        ALIAS = alias;

        {
            // All fields are final, so each must be assigned exactly once in this constructor. A
            // new entity property needs both a field and a line in this block.
            TABLE = "BsiEmailAccount" + tableAlias;
            checksum = attributePrefix + "checksum";
            crashedFolder = attributePrefix + "crashedFolder";
            defaultAccount = attributePrefix + "defaultAccount";
            defaultTicket = attributePrefix + "defaultTicket";
            emailAddress = attributePrefix + "emailAddress";
            emailSmtpKey = attributePrefix + "emailSmtpKey";
            fetchedfolder = attributePrefix + "fetchedfolder";
            host = attributePrefix + "host";
            inboxfolder = attributePrefix + "inboxfolder";
            key = attributePrefix + "key";
            partitionUid = attributePrefix + "partitionUid";
            password = attributePrefix + "password";
            port = attributePrefix + "port";
            processAsync = attributePrefix + "processAsync";
            processAsyncModeUid = attributePrefix + "processAsyncModeUid";
            processedWithBsi = attributePrefix + "processedWithBsi";
            sslProtocols = attributePrefix + "sslProtocols";
            sslRequired = attributePrefix + "sslRequired";
            username = attributePrefix + "username";
            versionId = attributePrefix + "versionId";
            joinEmailSmtp = attributePrefix + "joinEmailSmtp";
        }

    }

    @Override
    public String toString() {
        // Returning TABLE lets an instance be concatenated straight into a FROM clause together
        // with its alias.
        return TABLE;
    }
}

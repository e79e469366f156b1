package com.drasavo.crm.shared.core.ldap;

public class LdapSyncGroupDNParameter {
}

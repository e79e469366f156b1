package com.drasavo.crm.shared.core.ldap;

public interface ILDAPService {
}

package com.drasavo.crm.shared.core.emailimport;

public class EmailDomainSupport {
}

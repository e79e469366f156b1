package com.drasavo.crm.shared.core.document;

public class DocumentDomainSupport {
}

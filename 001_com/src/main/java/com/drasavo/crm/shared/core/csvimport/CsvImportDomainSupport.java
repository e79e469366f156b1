package com.drasavo.crm.shared.core.csvimport;

public class CsvImportDomainSupport {
}

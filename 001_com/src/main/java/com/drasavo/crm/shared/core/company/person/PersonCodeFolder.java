package com.drasavo.crm.shared.core.company.person;

public class PersonCodeFolder {
}

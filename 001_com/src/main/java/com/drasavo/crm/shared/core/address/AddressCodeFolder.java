package com.drasavo.crm.shared.core.address;

public class AddressCodeFolder {
}

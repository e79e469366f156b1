package com.drasavo.crm.shared.core.interfaces;

public class InterfaceDynamicColumnDescriptor {
}

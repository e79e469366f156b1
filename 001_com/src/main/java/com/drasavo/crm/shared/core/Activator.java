package com.drasavo.crm.shared.core;

public class Activator {
}

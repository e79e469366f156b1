package com.drasavo.crm.shared.core.processframe;

public class ProcessFrameDomainSupport {
}

package com.drasavo.crm.shared.core.process.knowledge;

public class KnowledgeDomainSupport {
}

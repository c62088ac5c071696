/*
 * Describes a typed attribute key made of a name and a Ktor TypeInfo. Equality and the hash both
 * use the name and the type, so two keys with the same name but different types are different keys
 * in maps and sets.
 */
package app.casemap;

import io.ktor.util.reflect.TypeInfo;

import j1.n_2;

import v9.p_2;

public final class AttributeKey {
    public final String name;
    public final TypeInfo type;

    public AttributeKey(String name, TypeInfo type) {
        this.name = name;
        this.type = type;
        // Both fields are assigned before this check, so the name is already stored when p_2.o0
        // tests it; a name that p_2.o0 flags never ends in a normally built key.
        if (p_2.o0(name)) {
            n_2.o("Name can't be blank");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttributeKey) {
                AttributeKey attributeKey = (AttributeKey) obj;
                if (this.name.equals(attributeKey.name) && this.type.equals(attributeKey.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "AttributeKey: ".concat(this.name);
    }
}

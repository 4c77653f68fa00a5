/*
 * Serialization proxy for a UUID that stores its two 64-bit halves. writeExternal and readExternal
 * move the halves in a fixed order. readResolve then swaps the proxy for the UUID rebuilt by
 * UuidFactory.fromBits.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * UUID 的序列化代理，反序列化时通过 [readResolve] 还原为 UUID 实例。
 */
class SerializableUuid : Externalizable {
    var mostSignificantBits: Long = 0
    var leastSignificantBits: Long = 0

    /**
     * Externalizable needs a public no-arg constructor, because deserialization creates the object
     * through it before calling readExternal.
     */
    constructor()

    constructor(mostSignificantBits: Long, leastSignificantBits: Long) {
        this.mostSignificantBits = mostSignificantBits
        this.leastSignificantBits = leastSignificantBits
    }

    /**
     * Serialization finds this method even though it is private.
     */
    private fun readResolve(): Any = UuidFactory.fromBits(mostSignificantBits, leastSignificantBits)

    @Throws(java.io.IOException::class)
    override fun readExternal(input: ObjectInput) {
        // The reads must match the write order below: most significant bits first.
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    @Throws(java.io.IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}

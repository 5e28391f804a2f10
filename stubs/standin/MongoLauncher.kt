// Stand-in for a MongoDB server, which no registry here serves: mongo-java-server in memory on 127.0.0.1:27017.
package standin

import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend

object MongoLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        MongoServer(MemoryBackend()).bind("127.0.0.1", 27017)
        Thread.currentThread().join()
    }
}

package app.io

import app.files.PathHandle
import app.files.RandomAccessFileSink
import app.files.ScopeHolder
import app.files.buffer
import app.serialization.ValueSerializer
import java.io.RandomAccessFile

class FileWriter(scope: ScopeHolder, file: PathHandle) : Processor(scope, file) {
	suspend operator fun invoke(value: Any?) {
		// Writing after the scope closes fails here with IllegalStateException, before the file is
		// opened or created.
		check(!scope.closed.get()) { "This scope has already been closed." }
		
		// Mode "rw" creates the file if absent but keeps its contents, so setLength(0) drops them and
		// writes start at offset 0 of an empty file.
		RandomAccessFileSink(RandomAccessFile(file.toFile(), "rw").apply { setLength(0) }, true).use { sink ->
			sink.sink().buffer().use { buffer ->
				ValueSerializer.writeTo(value, buffer)
				// The file handle is flushed while the buffered sink is still open.
				sink.flush()
			}
		}
	}
}

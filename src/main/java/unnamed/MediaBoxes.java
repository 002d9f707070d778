package unnamed;

import java.io.IOException;

public interface MediaBoxes {

	/**
	 * Пакет.
	 */
	abstract class Atom {
		/**
		 * Только данные.
		 */
		public final static int KIND_SIMPLE = 1;
		/**
		 * Контейнер.
		 */
		public final static int KIND_COMPOSITE = 2;

		/**
		 * Продолжительность действия пакета.
		 */
		public long duration;
		/**
		 * Начальное время.
		 */
		public long startTime;
		/**
		 * Конечное время.
		 */
		public long endTime;
		/**
		 * Размер пакета в байтах.
		 */
		public long byteSize;
	}

	/**
	 * Обобщенный класс управления пакетами контейнера.
	 */
    abstract class Reader {
	    /**
	     * Тип работы: чтение.
	     */
	    public final static int MODE_READ = 1;
	    /**
	     * Тип работы: запись.
	     */
	    public final static int MODE_WRITE = 1 << 1;
	    /**
	     * Тип работы: поиск.
	     */
	    public final static int MODE_SEEK = 1 << 2;

	    /**
	     * Размер хедера.
	     */
	    public int headerSize;
	    /**
	     * Размер буфера.
	     */
	    public int bufferSize;
	    /**
	     * Минимальный размер управляемого пакета.
	     */
	    public int minSize;
	    /**
	     * Наибольший размер управляемого пакета.
	     */
	    public int maxSize;
	    /**
	     * Текущая позиция в потоке.
	     */
	    public long position;
	    public long limit;
	    public int count;
	    /**
	     * Флаг закрытости потока.
	     */
	    public boolean closed;
	    public int retryCount;

	    /**
	     * Читает заголовок пакета.
	     */
	    public abstract Atom readHeader(long limit) throws IOException;

		/**
		 * Читает следующий индекс.
		 * @throws IOException
		 */
	    public abstract Index readIndex(int lastPos) throws IOException;

		/**
		 * Считывает &quot;трек&quot;.
		 * @throws IOException
		 */
	    public abstract TrackInfo readEntry(long durationLeft, int minSize) throws IOException;
    }

	/**
	 * Позиция пакета.
	 */
    abstract class Index {
	    public long position;
    }

	/**
	 * Информация о &quot;треке&quot; пакета.
	 */
	abstract class TrackInfo {
		public final static int TYPE_DIR = 1, TYPE_FILE = 0;
		public final static int TYPE_OTHER = 5;

		public long offset;
		public long size;
	}

}

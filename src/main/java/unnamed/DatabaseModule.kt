package unnamed

import android.content.Context
import androidx.room.Room
import com.ralvivo.data.common.room.CarrotDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt DI 모듈: CarrotDatabase 생성
 *
 * SingletonComponent에서 한 번만 생성되며, 전체 앱에서 동일한 DB 인스턴스를 공유.
 * Thread-safe 구현으로 다중 스레드 접근 안전성 보장.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Room 데이터베이스 인스턴스 생성
     *
     * synchronized 블록으로 Thread-safe 보장. destructive migration과 마이그레이션을 추가한다.
     *
     * @param context Application context (Hilt 자동 주입)
     * @return CarrotDatabase 싱글톤 인스턴스
     */
    @Provides
    @Singleton
    fun provideCarrotDatabase(@ApplicationContext context: Context): CarrotDatabase {
        synchronized(this) {
            return Room.databaseBuilder(
                context,
                CarrotDatabase::class.java,
                STLaxm.STLayk(-1727448964, 1269095997, -691607534, -411880707, byteArrayOf(), false)
            )
                .fallbackToDestructiveMigration()
                .addMigrations(DatabaseMigrations.createMigration())
                .build()
        }
    }

}

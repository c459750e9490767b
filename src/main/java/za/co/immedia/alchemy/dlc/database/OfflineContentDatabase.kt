package za.co.immedia.alchemy.dlc.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import za.co.immedia.alchemy.dlc.database.repos.OfflineContentRepo

/** The downloads kept on the device (table `offline_content`); Room's code for it is OfflineContentDatabase_Impl. */
abstract class OfflineContentDatabase : RoomDatabase() {

    abstract fun offlineContentRepo(): OfflineContentRepo

    companion object {
        private const val NAME = "offline_content.db"

        @JvmStatic
        fun create(context: Context): OfflineContentDatabase =
            Room.databaseBuilder(context.applicationContext, OfflineContentDatabase::class.java, NAME).build()
    }
}

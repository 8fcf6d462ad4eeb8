/*
 * Room entity for table dramaSDK keyed by id, holding a data string and its creation time.
 */
package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "dramaSDK")
class DramaEntity(){
    var dramaData=""
    var createTime=0L//创建时间
    @PrimaryKey
    var id=0L

    /**
     * Room skips this constructor and builds rows through the no-argument one; this one stamps
     * createTime.
     */
    @Ignore
    constructor(id:Long, dramaData: String) : this() {
        this.createTime = TimeUtil.now()
        this.id=id
        this.dramaData = dramaData
    }
}

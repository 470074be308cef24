package com.ralvivo.flappyfrog

// The frog's states, in the order the game compares them: jumping is RUN..JUMP2, then falling and the end.
enum class PlayerState { READY, RUN, JUMP, JUMP2, FALL, END }
